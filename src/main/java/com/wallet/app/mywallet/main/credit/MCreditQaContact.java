/*
 * Contract for a single protection-status query: the View receives the
 * GetCreditIsProtectionRspBean or a failure with no details.
 */
package com.wallet.app.mywallet.main.credit;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetCreditIsProtectionRspBean;

public class MCreditQaContact {
    interface Presenter extends BasePresenter<View> {
        void getCreditIsProtection();
    }

    interface View extends BaseView {
        void getCreditIsProtectionSuccess(GetCreditIsProtectionRspBean bean);
        void getCreditIsProtectionFailed();
    }
}
