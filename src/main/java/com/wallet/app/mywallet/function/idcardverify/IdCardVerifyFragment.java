/*
 * Shows the ID-card check screen: the user types a number, taps verifyButton, and the trimmed text
 * goes to IdCardVerifyPresenter.verifyIdCard. The View2 callbacks below toggle the loading state
 * or open LoginFragment or MainFragment. initPresenter must attach this fragment before any click,
 * since onClickView calls the presenter directly.
 */
package com.wallet.app.mywallet.function.idcardverify;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.base.MvpFragment;
import com.wallet.app.mywallet.function.login.LoginFragment;
import com.wallet.app.mywallet.function.main.MainFragment;

public class IdCardVerifyFragment extends MvpFragment<IdCardVerifyPresenter> implements IdCardVerifyContract.View2 {

    @Bind(R.id.common_toolbar)
    Toolbar common_toolbar;
    @Bind(R.id.idCardEditText)
    AppCompatEditText idCardEditText;
    @Bind(R.id.verifyButton)
    Button verifyButton;

    /**
     * The arguments Bundle is empty; it is attached so getArguments returns a Bundle instead of
     * null.
     */
    public static IdCardVerifyFragment newInstance() {
        Bundle args = new Bundle();
        IdCardVerifyFragment fragment = new IdCardVerifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        presenter = new IdCardVerifyPresenter();
        presenter.attachView(this);
    }

    @Override
    public void initView() {
        super.initView();
        setLayout(R.layout.fragment_id_card_verify);
        // common_toolbar is assigned by the binder's bind, so this line needs binding to have run
        // already.
        common_toolbar.setTitle("   身份证验证");
    }

    @Override
    public void goToLogin() {
        startFragment(LoginFragment.newInstance(new int[]{1}));
    }

    @Override
    public void goToMain() {
        startFragment(MainFragment.newInstance2());
    }

    @Override
    public void showLoading() {
        // Disabling the button while loading blocks a second submit until hideLoading enables it
        // again.
        verifyButton.setEnabled(false);
        showProgress();
    }

    @Override
    public void hideLoading() {
        verifyButton.setEnabled(true);
        hideProgress();
    }

    @Override
    public boolean onBackPressed() {
        // Closes the whole hosting activity rather than stepping back one screen; returning true
        // marks the back press as handled.
        activity.finish();
        return true;
    }

    @OnClick({
            R.id.verifyButton
    })
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.verifyButton:
                // Leading and trailing spaces are removed; an empty field is passed on as "" with
                // no check here.
                presenter.verifyIdCard(idCardEditText.getText().toString().trim());
                break;
        }
    }
}
