/*
 * Requests an Alipay order signature for one user and trade through WalletApi, with a fixed
 * subject text and the constant 1 in the request. The success or failure callback is forwarded to
 * the attached AliPayOrderView.
 */
package com.wallet.app.mywallet.xxcar;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.GetAliPayOrderReqBean;
import com.wallet.app.mywallet.entity.resmodle.GetAliPayOrderRspBean;

import app.wallet.api.WalletApi;


public class AliPayOrderPresenter extends RxPresenter<AliPayOrderView> {


    private void handleOrderSuccess(GetAliPayOrderRspBean res) {
        mView.getAliPayOrderSignSuccess(res);
    }

    private void handleOrderFailure(Throwable err) {
        mView.getAliPayOrderSignFailed(err.getMessage());
    }

    public void requestOrderSign(int userId, int tradeId) {
        addSubscribe(WalletApi.getInstance()
                .getAliPayOrderSign2(new GetAliPayOrderReqBean(userId, tradeId, "薪薪车还款", 1), this::handleOrderSuccess, this::handleOrderFailure));

    }


}
