/*
 * Four requests map to the eight methods here: success and failure for on/off, user credit,
 * message sending and subsidy update. Only the on/off failure carries a message, and only two of
 * the successes carry a response.
 */
package com.wallet.app.mywallet.main.credit;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetCreditOnOffResBean;
import com.wallet.app.mywallet.entity.resmodle.GetUserCreditRseBean;

/**
 * Callbacks that CreditPresenter invokes.
 */
interface CreditView extends BaseView
{
    void getCreditOnOffSuccess(GetCreditOnOffResBean back);
    void getCreditOnOffError(String msg);
    void getUserCreditSuccess(GetUserCreditRseBean back);
    void getUserCreditFailed();
    void sendCreditMsgSuccess();
    void sendCreditMsgFailed();
    void upUserIsSubsidySuccess();
    void upUserIsSubsidyFailed();
}
