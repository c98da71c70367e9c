/*
 * Callbacks for the SMS send result and the verification reply; verification errors use BaseView's
 * showError.
 */
package com.wallet.app.mywallet.setting.logout;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.LogoutVerifySMSRsp;

interface SmsVerifyView extends BaseView {
    void logoutSendSMSFailed(String message);
    void logoutSendSMSSuccess();
    void logoutVerifySMSSuccess(LogoutVerifySMSRsp logoutVerifySMSRsp);
}
