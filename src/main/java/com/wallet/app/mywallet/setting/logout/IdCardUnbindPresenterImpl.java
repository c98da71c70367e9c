/*
 * Drives two WalletApi requests for an IdCardUnbindView: revoking the ID-card authentication and
 * loading the bank card list. Each request runs through addSubscribe with a success callback and
 * an error callback, and both callbacks only relay to the view. A revocation failure goes to the
 * generic showError. A bank-list failure goes to the dedicated getBankCardListError instead.
 */
package com.wallet.app.mywallet.setting.logout;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.GetBankCardListReqBean;
import com.wallet.app.mywallet.entity.resmodle.GetBankCardListResBean;

import app.wallet.api.WalletApi;

public class IdCardUnbindPresenterImpl extends RxPresenter<IdCardUnbindView> implements IdCardUnbindPresenter {

    /**
     * The response object is ignored; only the fact that the call succeeded reaches the view.
     */
    private void onCancelAuthSuccess(Object obj){
        mView.cancelAuthIDCardSuccess();
    }

    private void onCancelAuthError(Throwable throwable){
        mView.showError(throwable.getMessage());
    }

    private void onBankCardListSuccess(GetBankCardListResBean bankCardListResBean){
        mView.getBankCardListSuccess(bankCardListResBean);
    }

    private void onBankCardListError(Throwable throwable){
        mView.getBankCardListError(throwable.getMessage());
    }

    @Override
    public void cancelAuthIdCard() {
        addSubscribe(WalletApi.getInstance().cancelAuthIDCard2(
                new Object(),
                obj -> onCancelAuthSuccess(obj),
                throwable -> onCancelAuthError(throwable)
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
}
