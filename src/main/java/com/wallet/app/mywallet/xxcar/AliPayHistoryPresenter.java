/*
 * Fetches the Alipay payment history through WalletApi and reports it to the attached
 * AliPayHistoryView. requestHistory sends fixed arguments 1 and 1, and each outcome is passed to
 * one of the two handlers below.
 */
package com.wallet.app.mywallet.xxcar;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.GetAliPayHistoryReqBean;
import com.wallet.app.mywallet.entity.resmodle.GetAliPayHistoryRspBean;

import app.wallet.api.WalletApi;


public class AliPayHistoryPresenter extends RxPresenter<AliPayHistoryView> {


    private void handleHistorySuccess(GetAliPayHistoryRspBean res) {
        mView.getAliPayHistorySuccess(res);
    }

    /**
     * Only the throwable's message reaches the view, and getMessage may return null.
     */
    private void handleHistoryFailure(Throwable err) {
        mView.getAliPayHistoryFailed(err.getMessage());
    }

    public void requestHistory() {
        addSubscribe(WalletApi.getInstance()
                .getAliPayHistory2(new GetAliPayHistoryReqBean(1, 1), this::handleHistorySuccess, this::handleHistoryFailure));
    }



}
