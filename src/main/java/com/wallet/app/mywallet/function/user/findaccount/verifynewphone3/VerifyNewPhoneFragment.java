/*
 * Final step of account recovery: the user enters a new mobile number, asks for a verification
 * code, then submits it with the member id handed over by the bank card step. The code button
 * calls NewPhonePresenter.sendCode, and the commit button calls submit with the member id. Mobile
 * and code are exposed trimmed through getMobile and getCode. The contract callbacks control the
 * code button, start its countdown, show or hide loading and open the main screen.
 */
package com.wallet.app.mywallet.function.user.findaccount.verifynewphone3;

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
import com.wallet.app.mywallet.function.main.MainFragment;

/**
 * 新手机号码输入
 */
public class VerifyNewPhoneFragment extends BasePresenterFragment<NewPhonePresenter> implements NewPhoneContract.View2 {


    @Bind(R.id.common_toolbar)
    Toolbar mCommonToolbar;
    @Bind(R.id.widget_code_mobile_btn_code_ed_mobile)
    AppCompatEditText mWidgetCodeMobileBtnCodeEdMobile;
    @Bind(R.id.widget_code_mobile_btn_code_ed_code)
    AppCompatEditText mWidgetCodeMobileBtnCodeEdCode;
    @Bind(R.id.widget_code_mobile_btn_code)
    Button mWidgetCodeMobileBtnCode;
    @Bind(R.id.fragment_find_account_bt_commit)
    Button mFragmentFindAccountBtCommit;

    private NewPhonePresenter presenter;
    private String memberId;

    /**
     * "member_id" is the only argument stored and must match the key initData reads.
     */
    public static VerifyNewPhoneFragment newInstance(String memberId) {
        Bundle args = new Bundle();
        args.putString("member_id", memberId);
        VerifyNewPhoneFragment fragment = new VerifyNewPhoneFragment();
        fragment.g(args);
        return fragment;
    }

    @Override
    public String getMobile() {
        return mWidgetCodeMobileBtnCodeEdMobile.getText().toString().trim();
    }

    @Override
    public void setCodeButtonEnabled(boolean enabled) {
        // Only the code button is touched here; the commit button's state is handled solely by
        // showLoading and hideLoading.
        mWidgetCodeMobileBtnCode.setEnabled(enabled);
    }


    @Override
    public void initData() {
        super.initData();
        presenter = new NewPhonePresenter();
        presenter.attachView(this);
        memberId = j().getString("member_id");
    }

    @Override
    public void initView() {
        super.initView();
        setContentLayout(R.layout.fragment_find_account_in_new_phonenum);
        initToolbar(mCommonToolbar, true);
        mCommonToolbar.setTitle("找回号码");
    }

    @Override
    public void startCountdown() {
        // 60 秒倒计时，每 1 秒刷新按钮
        new CountdownButton(mWidgetCodeMobileBtnCode, "获取验证码", 60, 1).start();
    }

    @Override
    public void showLoading() {
        // Only the commit button is disabled while loading, so a code request can still be made
        // while a submit is pending.
        mFragmentFindAccountBtCommit.setEnabled(false);
        showProgress();
    }

    @Override
    public String getCode() {
        return mWidgetCodeMobileBtnCodeEdCode.getText().toString().trim();
    }

    @Override
    public void navigateToMain() {
        b(MainFragment.newInstance2());
    }

    @Override
    public void hideLoading() {
        mFragmentFindAccountBtCommit.setEnabled(true);
        hideProgress();
    }


    @OnClick({R.id.widget_code_mobile_btn_code, R.id.fragment_find_account_bt_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.widget_code_mobile_btn_code:
                presenter.sendCode();
                break;
            case R.id.fragment_find_account_bt_commit:
                // memberId comes from the arguments; the mobile number and code are not passed
                // here and are exposed through getMobile and getCode.
                presenter.submit(memberId);
                break;
            default:
                break;
        }
    }


}
