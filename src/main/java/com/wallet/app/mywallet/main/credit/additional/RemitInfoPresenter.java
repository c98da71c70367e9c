package com.wallet.app.mywallet.main.credit.additional;

import com.talrator.tu.base.base.BasePresenter;
import com.wallet.app.mywallet.entity.resmodle.GetUserRemitInfoRspBean;

import app.wallet.api.WalletApi;

public class RemitInfoPresenter extends BasePresenter<RemitInfoView> {

    public RemitInfoPresenter() {

    }

    private void onRemitInfoLoaded(GetUserRemitInfoRspBean remitInfo) {
        view.getUserRemitInfoSuccess(remitInfo);
    }

    private void onRemitInfoError(Throwable error) {
        view.getUserRemitInfoFailed(error.getMessage());
    }

    /**
     * Sends an empty Object as the request. Results reach the view through the two handlers above,
     * and error messages may be null.
     */
    public void loadRemitInfo() {
        addSubscription(WalletApi.getInstance().getUserRemitInfo2(new Object(), this::onRemitInfoLoaded, this::onRemitInfoError));
    }

}
