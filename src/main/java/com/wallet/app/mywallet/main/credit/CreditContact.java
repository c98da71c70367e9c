/*
 * Defines the contract between a credit screen and its presenter. The Presenter starts six
 * requests: user credit, subsidy flag update, on/off switch, credit message, credit upgrade info
 * and certificate list. The View receives one success and one failure callback per request.
 * Failures for the on/off, upgrade-info and certificate requests carry a message string; the other
 * failures carry none.
 */
package com.wallet.app.mywallet.main.credit;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetCertificateListRspBean;
import com.wallet.app.mywallet.entity.resmodle.GetCreditOnOffResBean;
import com.wallet.app.mywallet.entity.resmodle.GetUserCreditRseBean;
import com.wallet.app.mywallet.entity.resmodle.GetUserCreditUpInfoRspBean;

public class CreditContact {
    interface Presenter extends BasePresenter<View> {
        void getUserCredit();

        /**
         * isSubsidy is passed on as a plain int; the contract sets no range for it.
         */
        void upUserIsSubsidy(int isSubsidy);

        void getCreditOnOff();

        void sendCreditMsg(int msgType, int settingType);

        void getUserCreditUpInfo();

        void getCertificateList();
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

        void getUserCreditUpInfoSuccess(GetUserCreditUpInfoRspBean bean);

        void getUserCreditUpInfoFailed(String msg);

        void getCertificateListSuccess(GetCertificateListRspBean bean);

        void getCertificateListFailed(String msg);
    }
}
