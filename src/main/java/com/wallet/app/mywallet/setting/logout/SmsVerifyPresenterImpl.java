/*
 * Sends and verifies the SMS code through WalletApi for an SmsVerifyView. sendSmsCode wraps the
 * mobile number in a PinNumReqBean, and verifySmsCode wraps the code in a LogoutVerifySMSReq; each
 * call is registered with addSubscribe. Send results go to the dedicated logoutSendSMS callbacks.
 * A verification failure goes to the generic showError, and a verification reply goes to
 * logoutVerifySMSSuccess whatever its sub code.
 */
package com.wallet.app.mywallet.setting.logout;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.LogoutVerifySMSReq;
import com.wallet.app.mywallet.entity.reqmodle.PinNumReqBean;
import com.wallet.app.mywallet.entity.resmodle.LogoutVerifySMSRsp;

import app.wallet.api.WalletApi;

class SmsVerifyPresenterImpl extends RxPresenter<SmsVerifyView> implements SmsVerifyPresenter{
    /**
     * The reply body is ignored.
     */
    private void onSendSmsSuccess(Object obj){
        mView.logoutSendSMSSuccess();
    }

    private void onSendSmsFailed(Throwable throwable){
        mView.logoutSendSMSFailed(throwable.getMessage());
    }

    private void onVerifySmsSuccess(LogoutVerifySMSRsp rsp){
        mView.logoutVerifySMSSuccess(rsp);
    }

    private void onVerifySmsFailed(Throwable throwable){mView.showError(throwable.getMessage());}

    @Override
    public void sendSmsCode(String mobile) {
        addSubscribe(WalletApi.getInstance().logoutSendSMS2(
                new PinNumReqBean(mobile),
                obj -> onSendSmsSuccess(obj),
                throwable -> onSendSmsFailed(throwable)
        ));
    }

    @Override
    public void verifySmsCode(String code) {
        addSubscribe(WalletApi.getInstance().logoutVerifySMS2(
                new LogoutVerifySMSReq(code),
                rsp -> onVerifySmsSuccess(rsp),
                throwable -> onVerifySmsFailed(throwable)
        ));
    }
}
