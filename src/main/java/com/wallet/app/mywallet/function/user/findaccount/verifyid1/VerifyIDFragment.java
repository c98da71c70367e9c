/*
 * First step of account recovery: the user enters an ID card number and presses next, which calls
 * IdPresenter.verifyIdNumber. The number is exposed to the contract through getIdNumber. The
 * callbacks showLoading and hideLoading disable and re-enable the next button. showInvalidIdError
 * and showInvalidIdErrorWithRetry show an error dialog whose button clears the field.
 * goToBankVerify builds the bank card step from the member id and bank list size it receives.
 */
package com.wallet.app.mywallet.function.user.findaccount.verifyid1;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.base.BasePresenterFragment;
import com.wallet.app.mywallet.function.user.findaccount.IDCardEditView;
import com.wallet.app.mywallet.function.user.findaccount.verifybank2.VerifyBankFragment;

/**
 * 身份证号输入
 */
public class VerifyIDFragment extends BasePresenterFragment<IdPresenter> implements IdContract.View2 {


    @Bind(R.id.common_toolbar)
    Toolbar mCommonToolbar;
    @Bind(R.id.find_account_idcard_editview)
    IDCardEditView mFindAccountIdcardEditview;
    @Bind(R.id.find_accout_idcard_next)
    Button mFindAccoutIdcardNext;
    private IdPresenter presenter;


    public static VerifyIDFragment newInstance() {
        return new VerifyIDFragment();
    }

    @Override
    public String getIdNumber() {
        return mFindAccountIdcardEditview.getTextWithoutSpace();
    }

    @Override
    public void goToBankVerify(String memberId, int bankListSize) {
        new VerifyBankFragment();
        // memberId and bankListSize go into the next fragment's arguments through newInstance; a
        // bankListSize below one makes that step build its call dialog.
        a(VerifyBankFragment.newInstance(memberId, bankListSize));

    }

    @Override
    public void initData() {
        super.initData();
        presenter = new IdPresenter();
        // onClick calls the presenter directly, so it must be created and attached here before the
        // next button can be pressed.
        presenter.attachView(this);
    }

    @Override
    public void initView() {
        super.initView();
        setContentLayout(R.layout.fragment_find_account_in_idnumber);
        initToolbar(mCommonToolbar, true);
        mCommonToolbar.setTitle("找回账号");
    }

    @Override
    public void showInvalidIdError() {

        new MaterialDialog.Builder(k())
                .b("你输入的身份证号码有误")
                .b(true)
                .e("重新输入")
                .b(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Clearing the field makes the user enter the whole ID number again.
                        mFindAccountIdcardEditview.setText("");
                    }
                })
                .d();
    }

    public boolean submitEnabled = true;

    @Override
    public void showLoading() {
        // Disabling next while a request runs stops a second verification from starting.
        // hideLoading is the only place it is re-enabled, so every showLoading needs a matching
        // hideLoading.
        mFindAccoutIdcardNext.setEnabled(false);
        showProgress();
    }

    @Override
    public void showInvalidIdErrorWithRetry() {
        new MaterialDialog.Builder(k())
                .b("你输入的身份证号码有误")
                .b(true)
                .c("重新输入")
                .a(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mFindAccountIdcardEditview.setText("");
                    }
                })
                .d();
    }

    @Override
    public void hideLoading() {
        mFindAccoutIdcardNext.setEnabled(true);
        hideProgress();
    }


    @OnClick({R.id.find_accout_idcard_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.find_accout_idcard_next:
                // The ID number is not passed here; the contract reaches it through getIdNumber.
                presenter.verifyIdNumber();
                break;
            default:
                break;
        }
    }


}
