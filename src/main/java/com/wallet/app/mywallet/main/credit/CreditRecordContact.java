/*
 * Contract for the credit record list: each Presenter call fetches the credit flow, and the View
 * gets either the response bean or a bare failure signal.
 */
package com.wallet.app.mywallet.main.credit;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetCreditFlowRspBean;

public class CreditRecordContact {
    interface Presenter extends BasePresenter<View> {
        void getCreditFlow();
    }

    interface View extends BaseView {
        void getCreditFlowSuccess(GetCreditFlowRspBean bean);
        void getCreditFlowFailed();
    }
}
