/*
 * Second step of account recovery: the user types a bank card number and presses next, which calls
 * BankPresenter.verifyBankNumber with the member id. The member id and bank list size come from
 * the arguments bundle built by newInstance and are read back in initData. initView branches on
 * bankListSize, so it relies on initData having run first. When bankListSize is below one, a
 * dialog offering a phone call is built. navigateToNewPhone passes the same member id on to the
 * new phone step.
 */
package com.wallet.app.mywallet.function.user.findaccount.verifybank2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.base.BasePresenterFragment;
import com.wallet.app.mywallet.function.user.findaccount.verifynewphone3.VerifyNewPhoneFragment;

/**
 * 银行卡号输入
 */
public class VerifyBankFragment extends BasePresenterFragment<BankPresenter> implements BankContract.View2 {


    @Bind(R.id.common_toolbar)
    Toolbar mCommonToolbar;
    @Bind(R.id.widget_code_et_bank_number)
    AppCompatEditText mWidgetCodeEtBankNumber;
    @Bind(R.id.fragment_find_account_verify_bank_next)
    Button mFragmentFindAccountVerifyBankNext;
    private BankPresenter presenter;
    private String memberId;
    private int bankListSize;
    private MaterialDialog dialog;

    /**
     * The keys "member_id" and "bankListSize" must match the ones initData reads back, or the
     * values are lost between steps.
     */
    public static VerifyBankFragment newInstance(String memberId, int bankListSize) {

        Bundle args = new Bundle();
        args.putString("member_id", memberId);
        args.putInt("bankListSize", bankListSize);
        VerifyBankFragment fragment = new VerifyBankFragment();
        fragment.g(args);
        return fragment;
    }

    @Override
    public String getBankNumber() {
        // Trimmed so stray spaces around the card number are not part of the value; an empty field
        // yields an empty string.
        return mWidgetCodeEtBankNumber.getText().toString().trim();
    }

    @Override
    public void initData() {
        super.initData();
        // onClick calls this presenter directly, so it must be created and attached before the
        // next button can be pressed.
        presenter = new BankPresenter();
        presenter.attachView(this);
        memberId = j().getString("member_id");
        bankListSize = j().getInt("bankListSize");
    }

    @Override
    public void initView() {
        super.initView();
        setContentLayout(R.layout.fragment_find_account_in_banknum);
        initToolbar(mCommonToolbar, true);
        mCommonToolbar.setTitle("找回账号");
        // 没有银行卡时弹出拨打电话的对话框
        if (bankListSize < 1) {
            View inflate = View.inflate(k(), R.layout.dialog_zhou_xiao_xin, null);
            // The dialog is kept in a field so the call button's listener, created below, can
            // dismiss it after starting the dialer.
            dialog = new MaterialDialog.Builder(k()).b(true).a(inflate, false).d();
            inflate.findViewById(R.id.tv_call).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call itself.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                    a(intent);
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void navigateToNewPhone() {
        //跳转到 填写新手机号码页
        a(VerifyNewPhoneFragment.newInstance(memberId));
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void showInvalidBankError() {
        new MaterialDialog.Builder(k())
                .b("你输入的银行卡号码有误")
                .e("重新输入")
                .b(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Clearing the field makes the user type the whole card number again
                        // instead of editing the rejected one.
                        mWidgetCodeEtBankNumber.setText("");
                    }
                })
                .d();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @OnClick({R.id.fragment_find_account_verify_bank_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_find_account_verify_bank_next:
                // Only the member id is passed; the card number is not an argument here and is
                // exposed through getBankNumber instead.
                presenter.verifyBankNumber(memberId);
                break;
            default:
                break;
        }
    }


}
