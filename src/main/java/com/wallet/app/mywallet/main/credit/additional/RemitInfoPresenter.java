/*
 * Loads the user's remit info by sending an empty Object and registering the call through
 * addSubscribe. It forwards either the response or the error's message to the attached
 * RemitInfoView.
 */
package com.wallet.app.mywallet.main.credit.additional;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.resmodle.GetUserRemitInfoRspBean;

import app.wallet.api.WalletApi;

public class RemitInfoPresenter extends RxPresenter<RemitInfoView> {

    public RemitInfoPresenter() {

    }

    private void onRemitInfoLoaded(GetUserRemitInfoRspBean remitInfo) {
        mView.getUserRemitInfoSuccess(remitInfo);
    }

    private void onRemitInfoError(Throwable error) {
        mView.getUserRemitInfoFailed(error.getMessage());
    }

    public void loadRemitInfo() {
        addSubscribe(WalletApi.getInstance().getUserRemitInfo2(new Object(), this::onRemitInfoLoaded, this::onRemitInfoError));
    }

}
