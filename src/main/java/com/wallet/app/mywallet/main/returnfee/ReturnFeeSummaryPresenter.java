/*
 * Fetches the user's return-fee order summary for a ReturnFeeSummaryView. It sends a bare Object
 * as the request parameter and routes either the response or the error message back through mView.
 */
package com.wallet.app.mywallet.main.returnfee;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.resmodle.ReturnFeeOrderListRspBean;

import app.wallet.api.WalletApi;

public class ReturnFeeSummaryPresenter extends RxPresenter<ReturnFeeSummaryView> {
    public ReturnFeeSummaryPresenter() {
        super();
    }


    private void onQuerySuccess(ReturnFeeOrderListRspBean info) {
        mView.queryUserReturnFeeSummarySuccess(info);
    }

    private void onQueryFailed(Throwable e) {
        mView.queryUserReturnFeeSummaryFailed(e.getMessage());
    }

    public void queryReturnFeeSummary() {
        Object param = new Object();
        addSubscribe(WalletApi.getInstance().
                queryUserReturnFeeSummary2(param, info -> onQuerySuccess(info)
                , e -> onQueryFailed(e)));
    }
}
