/*
 * Loads the credit flow for CreditRecordContact views. It builds a GetCreditFlowReqBean with 0,
 * sends it through HttpUtil, and forwards the response bean or a failure to the attached view.
 */
package com.wallet.app.mywallet.main.credit;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.GetCreditFlowReqBean;
import com.wallet.app.mywallet.http.HttpUtil;

public class CreditRecordPresenter extends RxPresenter<CreditRecordContact.View> implements CreditRecordContact.Presenter {

    @Override
    public void getCreditFlow() {
        addSubscribe(
                HttpUtil.get().getCreditFlow(new GetCreditFlowReqBean(0), bean -> mView.getCreditFlowSuccess(bean), t -> {
                    mView.getCreditFlowFailed();
                })
        );
    }
}
