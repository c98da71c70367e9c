package com.wallet.app.mywallet.main.payroll;

import com.wallet.app.mywallet.web.WebActivity;

/**
 * 工资单详情网页：WebActivity 打开账单详情地址。extras: pay_roll_title（标题），pay_roll_detail（账单详情地址）。
 */
public class PayrollDetailWebActivity extends WebActivity {

    @Override
    protected void getIntentData() {
        getIntent().putExtra("title", getIntent().getStringExtra("pay_roll_title"));
        getIntent().putExtra("url", getIntent().getStringExtra("pay_roll_detail"));
        super.getIntentData();
    }
}
