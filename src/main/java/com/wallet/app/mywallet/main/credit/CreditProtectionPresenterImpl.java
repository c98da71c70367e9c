/*
 * Runs the credit protection check for a CreditProtectionView. checkCreditProtection issues one
 * WalletApi request, and the two private handlers turn its outcome into either
 * getCreditIsProtectionSuccess with the response bean or getCreditIsProtectionFailed.
 */
package com.wallet.app.mywallet.main.credit;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.resmodle.GetCreditIsProtectionRspBean;

import app.wallet.api.WalletApi;

public class CreditProtectionPresenterImpl extends RxPresenter<CreditProtectionView> implements CreditProtectionPresenter {
    @Override
    public void checkCreditProtection() {
        // Sends an empty request body, and addSubscribe hands the subscription to the base
        // presenter.
        addSubscribe(WalletApi.getInstance().getCreditIsProtection2(new Object(),
                this::onProtectionSuccess,
                this::onProtectionError));
    }

    private void onProtectionSuccess(GetCreditIsProtectionRspBean getCreditIsProtectionRspBean) {
        mView.getCreditIsProtectionSuccess(getCreditIsProtectionRspBean);
    }

    /**
     * The error's message is dropped, so the view cannot tell one failure cause from another.
     */
    private void onProtectionError(Throwable throwable) {
        mView.getCreditIsProtectionFailed();
    }
}
