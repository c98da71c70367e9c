/*
 * Declares the contract for the SMS step of logout: the presenter sends an SMS given a pin number
 * and verifies an entered code. Verification success hands a LogoutVerifySMSRsp to the view. The
 * class is package-private, so only the logout package can use it.
 */
package com.wallet.app.mywallet.setting.logout;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.LogoutVerifySMSRsp;

class SmsVerifyContact {
    interface View extends BaseView {

        void logoutSendSMSSuccess();

        void logoutSendSMSFailed(String msg);

        void logoutVerifySMSSuccess(LogoutVerifySMSRsp rsp);
    }

    interface Presenter extends BasePresenter<View> {
        void logoutSendSMS(String pinNum);

        void logoutVerifySMS(String verifyCode);
    }
}
