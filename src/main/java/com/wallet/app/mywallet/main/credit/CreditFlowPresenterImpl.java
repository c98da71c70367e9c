/*
 * Fetches the credit flow through WalletApi and hands the outcome to the attached CreditFlowView,
 * registering the request with addSubscribe so it is tracked alongside the presenter's other
 * subscriptions.
 */
package com.wallet.app.mywallet.main.credit;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.GetCreditFlowReqBean;
import com.wallet.app.mywallet.entity.resmodle.GetCreditFlowRspBean;

import app.wallet.api.WalletApi;

public class CreditFlowPresenterImpl extends RxPresenter<CreditFlowView> implements CreditFlowPresenter
{
    private void onFlowSuccess(GetCreditFlowRspBean back)
    {
        mView.getCreditFlowSuccess(back);
    }

    /**
     * The Throwable is dropped, so the view only learns that the load failed and gets no message.
     */
    private void onFlowFailed(Throwable e)
    {
        mView.getCreditFlowFailed();
    }

    @Override
    public void loadCreditFlow() {
        // The request is built with 0 on every call; nothing in this class varies it.
        GetCreditFlowReqBean req = new GetCreditFlowReqBean(0);
        this.addSubscribe(WalletApi.getInstance().getCreditFlow2(req,
                            this::onFlowSuccess, this::onFlowFailed));
    }
}
