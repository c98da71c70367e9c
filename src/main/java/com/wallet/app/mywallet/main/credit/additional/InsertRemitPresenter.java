/*
 * Sends a user's remittance info (an int type plus a credit card string) to WalletApi. It reports
 * success, or the failure message, to InsertRemitView, and addSubscribe tracks the subscription.
 */
package com.wallet.app.mywallet.main.credit.additional;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.InsertRemitResult;

import app.wallet.api.WalletApi;

public class InsertRemitPresenter extends RxPresenter<InsertRemitView> {

    public void insertUserRemitInfo(int type, String creditCard) {
        // The first constructor argument is always an empty string here; only the card and the
        // type vary per call.
        addSubscribe(WalletApi.getInstance().insertUserRemitInfo2(new InsertRemitResult("", creditCard, type),
                result -> insertUserRemitInfoSuccess(result),
                error -> insertUserRemitInfoFailed(error)));
    }

    private void insertUserRemitInfoSuccess(Object result) {
        mView.insertUserRemitInfoSuccess();
    }

    private void insertUserRemitInfoFailed(Throwable error) {
        mView.insertUserRemitInfoFailed(error.getMessage());
    }
}
