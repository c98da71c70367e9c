/*
 * Implements CreditV2Contact by sending each request through HttpUtil and registering the
 * resulting subscription with addSubscribe. Each success and error lambda calls the matching mView
 * method directly.
 */
package com.wallet.app.mywallet.main.credit;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.SendCreditMsgReqBean;
import com.wallet.app.mywallet.entity.reqmodle.UpUserIsSubsidyReqBean;
import com.wallet.app.mywallet.http.HttpUtil;

public class CreditV2Presenter extends RxPresenter<CreditV2Contact.View> implements CreditV2Contact.Presenter {

    @Override
    public void getUserCredit() {
        addSubscribe(
                HttpUtil.get().getUserCredit(new Object(), bean -> mView.getUserCreditSuccess(bean), t -> {
                    mView.getUserCreditFailed();
                })
        );
    }

    @Override
    public void upUserIsSubsidy(int isSubsidy) {
        addSubscribe(
                HttpUtil.get().upUserIsSubsidy(new UpUserIsSubsidyReqBean(isSubsidy), o -> {
                    mView.upUserIsSubsidySuccess();
                }, t -> {
                    mView.upUserIsSubsidyFailed();
                })
        );
    }

    @Override
    public void getCreditOnOff() {
        addSubscribe(
                HttpUtil.get().getCreditOnOff(new Object(), bean -> mView.getCreditOnOffSuccess(bean), t -> {
                    // Only the throwable's message reaches the view, and getMessage() may be null
                    // for exceptions built without one.
                    mView.getCreditOnOffError(t.getMessage());
                })
        );
    }

    @Override
    public void sendCreditMsg(int msgType, int settingType) {
        addSubscribe(
                HttpUtil.get().sendCreditMsg(new SendCreditMsgReqBean(msgType, settingType), o -> {
                    mView.sendCreditMsgSuccess();
                }, t -> {
                    mView.sendCreditMsgFailed();
                })
        );
    }
}
