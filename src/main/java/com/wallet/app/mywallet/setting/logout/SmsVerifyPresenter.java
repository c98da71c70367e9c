/*
 * Presenter contract for sending an SMS code to a mobile number and verifying it.
 */
package com.wallet.app.mywallet.setting.logout;

import com.talrator.tu.base.base.BasePresenter;

interface SmsVerifyPresenter extends BasePresenter<SmsVerifyView> {
    void sendSmsCode(String mobile);
    void verifySmsCode(String code);
}
