/*
 * Fetches payment history over HTTP and forwards the result bean or the error's message to the
 * attached view.
 */
package com.wallet.app.mywallet.xxcar;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.GetAliPayHistoryReqBean;
import com.wallet.app.mywallet.http.HttpUtil;

public class XxCarPayBillPresenter extends RxPresenter<XxCarPayBillContact.View> implements XxCarPayBillContact.Presenter {
    @Override
    public void getAliPayHistory() {
        // The request is built from two fixed values of 1, so every call sends the same request;
        // the subscription is handed to addSubscribe.
        addSubscribe(
                HttpUtil.get()
                        .getAliPayHistory(
                                new GetAliPayHistoryReqBean(1, 1), result -> mView.getAliPayHistorySuccess(result), error -> mView.getAliPayHistoryFailed(error.getMessage())
                        )
        );
    }
}
