/*
 * Registration screen where the user enters a mobile number and a verification code, asks for a
 * code to be sent and submits it. Clicks arrive through onClick and are forwarded to a
 * VerifyCodePresenter created in initPresenter, or open the terms and privacy pages. The View2
 * methods below expose the trimmed inputs, toggle the code and commit buttons, show or hide
 * loading, start the countdown and open TakePhoneFragment. The mobile number passed to newInstance
 * prefills the mobile field in initView.
 */
package com.wallet.app.mywallet.function.register.verifycode;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.common.app.base.utils.CountdownButton;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.base.BasePresenterFragment;
import com.wallet.app.mywallet.function.register.uploadidcard.TakePhoneFragment;

import java.util.List;

public class VerifyCodeFragment extends BasePresenterFragment<VerifyCodePresenter> implements VerifyCodeContract.View2 {

    /**
     * The number is stored under the key "mobile", the same key initView reads, and initView
     * expects these arguments to be present.
     */
    public static VerifyCodeFragment newInstance(String mobile) {
        Bundle args = new Bundle();
        VerifyCodeFragment fragment = new VerifyCodeFragment();
        args.putString("mobile",mobile);
        fragment.setArguments(args);
        return fragment;
    }


    @Bind(R.id.common_toolbar)
    Toolbar mCommonToolbar;
    @Bind(R.id.widget_code_mobile_btn_code_ed_mobile)
    AppCompatEditText mWidgetCodeMobileBtnCodeEdMobile;
    @Bind(R.id.widget_code_mobile_btn_code_ed_code)
    AppCompatEditText mWidgetCodeMobileBtnCodeEdCode;
    @Bind(R.id.widget_code_mobile_btn_code)
    Button mWidgetCodeMobileBtnCode;
    @Bind(R.id.fragment_register_btn_commit)
    Button mFragmentRegisterBtnCommit;
    private VerifyCodePresenter presenter;
    String mobile;

    @OnClick({R.id.fragment_register_btn_commit, R.id.userTermsTextView, R.id.privacyTextView, R.id.widget_code_mobile_btn_code})
    public void onClick(View view) {
        // Ids that are not listed fall through the switch and are ignored. Each listed id is also
        // wired up in the binder's bind method.
        switch (view.getId()) {
            case R.id.fragment_register_btn_commit:
                presenter.verifyCode();
                break;
            case R.id.userTermsTextView:
                openWebPage("service.html");
                break;
            case R.id.privacyTextView:
                openWebPage("privacy.html");
                break;
            case R.id.widget_code_mobile_btn_code:
                presenter.sendCode();
                break;
        }
    }

    // Opens the page in an external browser, if one is installed
    private void openWebPage(String page) {
        PackageManager pm = l().getPackageManager();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("http://app.example/" + page));
        List<ResolveInfo> resolveInfo = pm.queryIntentActivities(intent, 0);
        // When no activity resolves the intent, startActivity would throw
        // ActivityNotFoundException, so the method returns quietly instead.
        if (resolveInfo == null || resolveInfo.isEmpty()) {
            return;
        }
        startActivity(intent);
    }

    @Override
    public String getMobile() {
        // The field is read on each call, and the trimmed text is also stored in mobile, so a
        // number edited after prefilling is what gets returned.
        mobile = mWidgetCodeMobileBtnCodeEdMobile.getText().toString().trim();
        return mobile;
    }

    @Override
    public void setCodeButtonEnabled(boolean enabled) {
        mWidgetCodeMobileBtnCode.setEnabled(enabled);
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        presenter = new VerifyCodePresenter();
        presenter.attachView(this);
    }

    @Override
    public void initView() {
        super.initView();
        setContentLayout(R.layout.fragment_card_info_save_01);
        initToolbar(mCommonToolbar, true);
        mCommonToolbar.setTitle("注册");

        // Falls back to an empty string when the argument key is missing.
        mWidgetCodeMobileBtnCodeEdMobile.setText(getArguments().getString("mobile", ""));
    }

    @Override
    public String getCode() {
        return mWidgetCodeMobileBtnCodeEdCode.getText().toString().trim();
    }

    /**
     * Disables the commit button while loading is shown. onCountdownFinished is the only method
     * here that enables it again.
     */
    @Override
    public void showSubmitting() {
        mFragmentRegisterBtnCommit.setEnabled(false);
        showLoading();
    }

    @Override
    public void openTakePhone(String mobile) {
        start(TakePhoneFragment.newInstance(mobile));
    }

    @Override
    public void startCountdown() {
        // A new CountdownButton is built around the code button on each call.
        CountdownButton countdownButton = new CountdownButton(mWidgetCodeMobileBtnCode, "获取验证码", 60, 1);
        countdownButton.start();
    }

    @Override
    public void onCountdownFinished() {
        mFragmentRegisterBtnCommit.setEnabled(true);
        hideLoading();
    }

}
