/*
 * Fragment for changing the phone number: it reads the new number and a verification code from two
 * text fields and forwards taps on the code button and the commit button to a
 * ModifyPhonePresenter. The presenter is created and attached in onCreate, before onCreateView
 * builds the layout. It then calls back through the view methods here to read input, start the
 * code countdown, toggle buttons and go back. onSubmitStart and onSubmitFinished bracket a
 * submission with the loading indicator.
 */
package com.wallet.app.mywallet.function.user.phone;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.common.app.base.util.CountdownButton;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.base.BasePresenterFragment;

public class ModifyPhoneFragment extends BasePresenterFragment<ModifyPhonePresenter> implements ModifyPhoneContract.ModifyPhoneView{

    @Bind(R.id.common_toolbar)
    Toolbar common_toolbar;

    @Bind(R.id.widget_code_mobile_btn_code_ed_mobile)
    AppCompatEditText widget_code_mobile_btn_code_ed_mobile;

    @Bind(R.id.widget_code_mobile_btn_code_ed_code)
    AppCompatEditText widget_code_mobile_btn_code_ed_code;

    @Bind(R.id.widget_code_mobile_btn_code)
    Button widget_code_mobile_btn_code;

    @Bind(R.id.fragment_modify_phone_btn_commit)
    Button fragment_modify_phone_btn_commit;

    /**
     * 初始化参数
     */
    public static ModifyPhoneFragment newInstance() {
        Bundle args = new Bundle();
        ModifyPhoneFragment fragment = new ModifyPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The presenter must be attached here, before any click can reach onClickView.
        presenter = new ModifyPhonePresenter();
        presenter.attachView(this);
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        setContentLayout(R.layout.fragment_modify_mobile);
        // setupToolbar and setTitle both touch common_toolbar, so they run only after the layout
        // that holds it has been set.
        setupToolbar(common_toolbar, true);
        common_toolbar.setTitle("修改手机号码");
    }

    @OnClick({R.id.widget_code_mobile_btn_code, R.id.fragment_modify_phone_btn_commit})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.widget_code_mobile_btn_code:
                presenter.requestCode();
                break;
            case R.id.fragment_modify_phone_btn_commit:
                presenter.submit();
                break;
        }
    }

    @Override
    public void navigateBack() {
        activity.onBackPressed();
    }

    @Override
    public void startCountdown() {
        // Each call builds a new CountdownButton on the code button, labelled with the get-code
        // text.
        new CountdownButton(widget_code_mobile_btn_code, "获取验证码", 60, 1).start();
    }

    @Override
    public String getCode() {
        // The value is trimmed, so input " 1234 " returns "1234", and an empty field returns an
        // empty string.
        return widget_code_mobile_btn_code_ed_code.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return widget_code_mobile_btn_code_ed_mobile.getText().toString().trim();
    }

    @Override
    public void setCodeButtonEnabled(boolean enabled) {
        widget_code_mobile_btn_code.setEnabled(enabled);
    }

    @Override
    public void onSubmitStart() {
        showLoading();
        // Disabling commit blocks repeat submissions until onSubmitFinished turns it back on.
        fragment_modify_phone_btn_commit.setEnabled(false);
    }

    @Override
    public void onSubmitFinished() {
        hideLoading();
        fragment_modify_phone_btn_commit.setEnabled(true);
    }
}
