/*
 * Each public method builds its request and passes WalletApi one method reference for success and
 * one for failure. The private handlers then forward the result to the matching CreditView
 * callback. The requests are independent of each other, and the class keeps no state of its own
 * beyond the inherited mView.
 */
package com.wallet.app.mywallet.main.credit;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.SendCreditMsgReqBean;
import com.wallet.app.mywallet.entity.reqmodle.UpUserIsSubsidyReqBean;
import com.wallet.app.mywallet.entity.resmodle.GetCreditOnOffResBean;
import com.wallet.app.mywallet.entity.resmodle.GetUserCreditRseBean;

import app.wallet.api.WalletApi;

/**
 * Sends credit requests through WalletApi and relays each result to CreditView. Every request is
 * registered with addSubscribe.
 */
public class CreditPresenter extends RxPresenter<CreditView>
{
    private void onCreditOnOffSuccess(GetCreditOnOffResBean back)
    {
        mView.getCreditOnOffSuccess(back);
    }

    private void onCreditOnOffFailed(Throwable e)
    {
        // Throwable.getMessage() may return null, so the view can receive a null message here.
        mView.getCreditOnOffError(e.getMessage());
    }

    private void onUserCreditSuccess(GetUserCreditRseBean back) {mView.getUserCreditSuccess(back);}
    /**
     * Unlike the on/off failure, this drops the Throwable together with its message.
     */
    private void onUserCreditFailed(Throwable e) {mView.getUserCreditFailed();}

    /**
     * The response payload is ignored, and only the fact of success is passed on.
     */
    private void onSendCreditMsgSuccess(Object o) {mView.sendCreditMsgSuccess();}
    private void onSendCreditMsgFailed(Throwable e) { mView.sendCreditMsgFailed(); }

    private void onUpUserIsSubsidySuccess(Object o) { mView.upUserIsSubsidySuccess(); }
    private void onUpUserIsSubsidyFailed(Throwable e) { mView.upUserIsSubsidyFailed(); }

    public void loadUserCredit()
    {
        // A fresh empty Object serves as the request body, so this call sends no parameters of its
        // own.
        Object o = new Object();
        this.addSubscribe(WalletApi.getInstance().getUserCredit2(o,
                             this::onUserCreditSuccess, this::onUserCreditFailed));
    }

    public void sendCreditMsg(int caId, int caIds)
    {
        // caId and caIds are passed into the request bean unchanged and in this order.
        SendCreditMsgReqBean req = new SendCreditMsgReqBean(caId, caIds);
        this.addSubscribe(WalletApi.getInstance().sendCreditMsg2(req,
                             this::onSendCreditMsgSuccess,
                             this::onSendCreditMsgFailed));
    }

    public void upUserIsSubsidy(int isSubsidy)
    {
        // isSubsidy is forwarded as given, with no range check at this point.
        UpUserIsSubsidyReqBean req = new UpUserIsSubsidyReqBean(isSubsidy);
        this.addSubscribe(WalletApi.getInstance().upUserIsSubsidy2(
                             req, this::onUpUserIsSubsidySuccess,
                             this::onUpUserIsSubsidyFailed));
    }

    public void loadCreditOnOff()
    {
        Object o = new Object();
        this.addSubscribe(WalletApi.getInstance().getCreditOnOff2(o,
                          this::onCreditOnOffSuccess, this::onCreditOnOffFailed));
    }
}
