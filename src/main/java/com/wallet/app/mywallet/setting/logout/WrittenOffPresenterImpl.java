/*
 * Backs the account-closing page with four WalletApi requests: revoking the ID-card
 * authentication, reading the ID-card record, listing bank cards and logging out. Each request is
 * registered with addSubscribe, and its callbacks only relay to the WrittenOffView. The two
 * lookups report failures through dedicated error callbacks, which let the view mark a check as
 * failed. Revocation and logout failures go to the generic showError, and their replies are
 * ignored beyond signalling success.
 */
package com.wallet.app.mywallet.setting.logout;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.GetBankCardListReqBean;
import com.wallet.app.mywallet.entity.resmodle.GetBankCardListResBean;
import com.wallet.app.mywallet.entity.resmodle.GetMyAuthIDCardRsp;

import app.wallet.api.WalletApi;

public class WrittenOffPresenterImpl extends RxPresenter<WrittenOffView> implements WrittenOffPresenter{

    private void onCancelAuthSuccess(Object obj){
        mView.cancelAuthIDCardSuccess();
    }

    private void onCancelAuthError(Throwable throwable){
        // A failed revocation leaves the ID-card flag unchanged; the view only shows the message.
        mView.showError(throwable.getMessage());
    }

    private void onBankCardListSuccess(GetBankCardListResBean bankCardListResBean){
        mView.getBankCardListSuccess(bankCardListResBean);
    }

    private void onBankCardListError(Throwable throwable){
        mView.getBankCardListError(throwable.getMessage());
    }

    private void onAuthIdCardSuccess(GetMyAuthIDCardRsp rsp){
        mView.getMyAuthIDCardSuccess(rsp);
    }

    private void onAuthIdCardError(Throwable throwable){
        mView.getMyAuthIDCardError(throwable.getMessage());
    }

    private void onLogoutSuccess(Object obj){
        mView.logoutSuccess();
    }

    private void onLogoutError(Throwable throwable){
        mView.showError(throwable.getMessage());
    }
    @Override
    public void cancelAuthIdCard() {
        // The request body is an empty Object, as it is for the ID-card lookup and for logout.
        addSubscribe(WalletApi.getInstance().cancelAuthIDCard2(
                new Object(),
                obj -> onCancelAuthSuccess(obj),
                throwable -> onCancelAuthError(throwable)
        ));
    }

    @Override
    public void getAuthIdCard() {
        addSubscribe(WalletApi.getInstance().getMyAuthIDCard2(
                new Object(),
                rsp -> onAuthIdCardSuccess(rsp),
                throwable -> onAuthIdCardError(throwable)
        ));
    }

    @Override
    public void getBankCardList() {
        addSubscribe(WalletApi.getInstance().getBankCardList2(
                new GetBankCardListReqBean(),
                bankCardListResBean -> onBankCardListSuccess(bankCardListResBean),
                throwable -> onBankCardListError(throwable)
        ));
    }

    @Override
    public void logout() {
        addSubscribe(WalletApi.getInstance().logout2(
                new Object(),
                obj -> onLogoutSuccess(obj),
                throwable -> onLogoutError(throwable)
        ));
    }
}
