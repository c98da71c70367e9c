/*
 * Entry screen for 薪薪车. It reads the "isCert" intent extra to enable or disable the pay button and
 * to choose the hint text. Taps then lead to PayActivity, to an in-app web page at
 * UrlConstants.h5BaseUrl, or to the payment record list.
 */
package com.wallet.app.mywallet.xxcar;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talrator.tu.base.base.BaseActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.utils.UrlConstants;
import com.wallet.app.mywallet.web.WebActivity;

import app.util.ThrottledClickListener;

/**
 * @Title 薪薪车联接页
 */

public class XxCarActivity extends BaseActivity {

    private View btBack;
    private Button btPay;
    private View btCar;
    private View btRecord;
    private TextView tvTip;

    /**
     * Stays true unless the launching intent sets "isCert" to false, because initView reads the
     * extra with a default of true.
     */
    private boolean isCert = true;

    @Override
    protected int getLayout() {
        return R.layout.activity_xx_car;
    }

    @Override
    protected void backMethod() {

    }

    @Override
    protected void initView() {
        btBack = findViewById(R.id.backspace_btn);
        btPay = findViewById(R.id.bt_pay);
        btCar = findViewById(R.id.bt_car);
        btRecord = findViewById(R.id.bt_record);
        tvTip = findViewById(R.id.tv_tip);
        isCert = getIntent().getBooleanExtra("isCert", true);
        btPay.setEnabled(isCert);
        tvTip.setText(isCert?"点击支付薪薪车的租金":"亲，请先上传身份证哦");
    }

    @Override
    protected void initEvent() {
        btBack.setOnClickListener(v -> finish());

        btPay.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View view) {
                // Opens PayActivity for a result under request code 100.
                startActivityForResult(new Intent(mContext, PayActivity.class),100);
            }
        });

        btCar.setOnClickListener(v -> {
            // WebActivity gets the page title and the address through the "title" and "url"
            // extras.
            Intent intent = new Intent(mContext, WebActivity.class);
            intent.putExtra("title","薪薪车");
            intent.putExtra("url", UrlConstants.h5BaseUrl);
            startActivity(intent);
        });

        btRecord.setOnClickListener(v -> {
            startActivity(new Intent(mContext, XxCarPayBillActivity.class));
        });
    }
}
