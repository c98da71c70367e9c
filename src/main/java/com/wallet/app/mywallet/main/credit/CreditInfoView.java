/*
 * Callback set for a credit-info screen that pairs success and failure methods for five requests,
 * plus a success-only method for upUserIsSubsidy. Failures for the up-info, certificate list and
 * on/off requests carry a message string, while the user credit and message-sending failures carry
 * none.
 */
package com.wallet.app.mywallet.main.credit;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetCertificateListRspBean;
import com.wallet.app.mywallet.entity.resmodle.GetCreditOnOffResBean;
import com.wallet.app.mywallet.entity.resmodle.GetUserCreditRseBean;
import com.wallet.app.mywallet.entity.resmodle.GetUserCreditUpInfoRspBean;

interface CreditInfoView extends BaseView
{
    void getUserCreditUpInfoSuccess(GetUserCreditUpInfoRspBean back);
    void getUserCreditUpInfoFailed(String msg);

    void getCertificateListSuccess(GetCertificateListRspBean back);
    void getCertificateListFailed(String msg);

    void getUserCreditSuccess(GetUserCreditRseBean back);
    void getUserCreditFailed();

    void getCreditOnOffSuccess(GetCreditOnOffResBean back);
    void getCreditOnOffError(String msg);

    void sendCreditMsgSuccess();
    void sendCreditMsgFailed();

    void upUserIsSubsidySuccess();
}
