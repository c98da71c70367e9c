/*
 * Narrower credit-screen contract with four requests: user credit, subsidy flag update, on/off
 * switch and credit message. Each has a success and a failure callback on the View, and only the
 * on/off failure carries a message. error(String) has no matching Presenter request.
 */
package com.wallet.app.mywallet.main.credit;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetCreditOnOffResBean;
import com.wallet.app.mywallet.entity.resmodle.GetUserCreditRseBean;

public class CreditV2Contact {
    interface Presenter extends BasePresenter<View> {
        void getUserCredit();

        void upUserIsSubsidy(int isSubsidy);

        void getCreditOnOff();

        void sendCreditMsg(int msgType, int settingType);
    }

    interface View extends BaseView {
        void error(String msg);

        void getUserCreditSuccess(GetUserCreditRseBean bean);

        void getUserCreditFailed();

        void upUserIsSubsidySuccess();

        void upUserIsSubsidyFailed();

        void getCreditOnOffSuccess(GetCreditOnOffResBean bean);

        void getCreditOnOffError(String msg);

        void sendCreditMsgSuccess();

        void sendCreditMsgFailed();

    }
}
