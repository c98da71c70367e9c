/*
 * Fetches the ID-card authentication record through WalletApi and passes the outcome to the
 * attached view. The response goes to getMyAuthIDCardSuccess, and a failure's message goes to the
 * generic showError.
 */
package com.wallet.app.mywallet.setting.logout;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.resmodle.GetMyAuthIDCardRsp;

import app.wallet.api.WalletApi;

public class AuthIdCardPresenterImpl extends RxPresenter<AuthIdCardView> implements AuthIdCardPresenter {

    private void onAuthIdCardSuccess(GetMyAuthIDCardRsp rsp){
        mView.getMyAuthIDCardSuccess(rsp);
    }

    private void onAuthIdCardError(Throwable throwable){
        mView.showError(throwable.getMessage());
    }

    @Override
    public void getAuthIdCard() {
        // The request body is an empty Object, and the returned subscription is handed to
        // addSubscribe.
        addSubscribe(WalletApi.getInstance().getMyAuthIDCard2(
                new Object(),
                rsp -> onAuthIdCardSuccess(rsp),
                throwable -> onAuthIdCardError(throwable)
        ));
    }
}
