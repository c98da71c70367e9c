/*
 * Presenter that asks HttpUtil for the user's return-fee summary, with a bare Object as the
 * request, and passes the result or error message to the view.
 */
package com.wallet.app.mywallet.main.returnfee;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.http.HttpUtil;

public class ReturnFeeOrderPresenter extends RxPresenter<ReturnFeeOrderContact.View> implements ReturnFeeOrderContact.Presenter {


    @Override
    public void queryUserReturnFeeSummary() {
        addSubscribe(HttpUtil.get().queryUserReturnFeeSummary(new Object(),
                bean -> mView.queryUserReturnFeeSummarySuccess(bean),
                e -> mView.queryUserReturnFeeSummaryFailed(e.getMessage())));
    }
}
