/*
 * Sets up an add-deposit screen with a back button, a title and an in/out radio group whose
 * selection is mirrored into flag. Views are looked up in initView and initEvent attaches
 * listeners to them, so initView has to run first.
 */
package com.wallet.app.mywallet.main.credit;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;

public class DeposittAddActivity extends BaseMvpActivity<Object>
{
    private View btBack;
    private TextView title;

    private RadioGroup radioGroup;

    /**
     * Holds 1 when rb_in is checked and 0 when rb_out is; any other id leaves it unchanged.
     */
    private int flag = 0;
    private EditText etAmt;

    private View btSave;
    private TextView tvTotal;

    @Override
    protected void backMethod() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_depositt_add;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initEvent() {
        btBack.setOnClickListener(v -> {
            finish();
        });

        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId)
            {
                case R.id.rb_in:
                    flag = 1;
                    break;
                case R.id.rb_out:
                    flag = 0;
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        btBack = findViewById(R.id.backspace_btn);
        title = findViewById(R.id.title);
        title.setText("添加记录存款");
        radioGroup = findViewById(R.id.radio_group);
        // This check runs before initEvent attaches the radio listener, so no callback fires for
        // it. flag therefore keeps its initial 0, which already matches rb_out.
        radioGroup.check(R.id.rb_out);
        btSave = findViewById(R.id.bt_save_money);
        tvTotal = findViewById(R.id.tv_total);
        etAmt = findViewById(R.id.et_amt);
    }

    @Override
    public void showError(String error) {

    }
}
