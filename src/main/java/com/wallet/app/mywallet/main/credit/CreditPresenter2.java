/*
 * Each public method pairs one WalletApi call with a private success handler and a private error
 * handler, and those handlers only call the matching CreditContact.View method on mView. The
 * requests do not depend on each other, so the view may start them in any order, and each result
 * reaches it through its handler when that call completes. Error handlers differ in what reaches
 * the view: some pass the Throwable message, while getUserCredit, sendCreditMsg and
 * upUserIsSubsidy failures arrive with no message.
 */
package com.wallet.app.mywallet.main.credit;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.SendCreditMsgReqBean;
import com.wallet.app.mywallet.entity.reqmodle.UpUserIsSubsidyReqBean;
import com.wallet.app.mywallet.entity.resmodle.GetCertificateListRspBean;
import com.wallet.app.mywallet.entity.resmodle.GetCreditOnOffResBean;
import com.wallet.app.mywallet.entity.resmodle.GetUserCreditRseBean;
import com.wallet.app.mywallet.entity.resmodle.GetUserCreditUpInfoRspBean;

import app.wallet.api.WalletApi;

/**
 * Issues the credit screen requests and forwards each result to CreditContact.View. Every call is
 * registered through addSubscribe, and calls without parameters send an empty Object body.
 */
public class CreditPresenter2 extends RxPresenter<CreditContact.View> implements CreditContact.Presenter {
    public void getUserCredit() {
        addSubscribe(WalletApi.getInstance().getUserCredit2(new Object(),
                this::onUserCreditSuccess,
                this::onUserCreditError));
    }

    public void getUserCreditUpInfo() {
        addSubscribe(WalletApi.getInstance().getUserCreditUpInfo2(new Object(),
                this::onUserCreditUpInfoSuccess,
                this::onUserCreditUpInfoError));
    }

    public void getCreditOnOff() {
        addSubscribe(WalletApi.getInstance().getCreditOnOff2(new Object(),
                this::onCreditOnOffSuccess,
                this::onCreditOnOffError));
    }

    /**
     * Both ints are wrapped in SendCreditMsgReqBean as the request body, and this method passes
     * them through unchecked.
     */
    public void sendCreditMsg(int loanAmount, int phoneUse) {
        addSubscribe(WalletApi.getInstance().sendCreditMsg2(new SendCreditMsgReqBean(loanAmount, phoneUse),
                this::onSendCreditMsgSuccess,
                this::onSendCreditMsgError));
    }

    /**
     * The flag goes into UpUserIsSubsidyReqBean unchecked, so any int value reaches the request.
     */
    public void upUserIsSubsidy(int isSubsidy) {
        addSubscribe(WalletApi.getInstance().upUserIsSubsidy2(new UpUserIsSubsidyReqBean(isSubsidy),
                this::onUpUserIsSubsidySuccess,
                this::onUpUserIsSubsidyError));
    }

    public void getCertificateList() {
        addSubscribe(WalletApi.getInstance().getCertificateList2(new Object(),
                this::onCertificateListSuccess,
                this::onCertificateListError));
    }

    private void onCertificateListSuccess(GetCertificateListRspBean getCertificateListRspBean) {
        mView.getCertificateListSuccess(getCertificateListRspBean);
    }

    private void onCertificateListError(Throwable throwable) {
        mView.getCertificateListFailed(throwable.getMessage());
    }

    private void onCreditOnOffSuccess(GetCreditOnOffResBean getCreditOnOffResBean) {
        mView.getCreditOnOffSuccess(getCreditOnOffResBean);
    }

    private void onCreditOnOffError(Throwable throwable) {
        mView.getCreditOnOffError(throwable.getMessage());
    }

    private void onUserCreditSuccess(GetUserCreditRseBean getUserCreditRseBean) {
        mView.getUserCreditSuccess(getUserCreditRseBean);
    }

    /**
     * The Throwable is ignored, so the view gets a bare failure callback with no message to show.
     */
    private void onUserCreditError(Throwable throwable) {
        mView.getUserCreditFailed();
    }

    private void onUserCreditUpInfoSuccess(GetUserCreditUpInfoRspBean getUserCreditUpInfoRspBean) {
        mView.getUserCreditUpInfoSuccess(getUserCreditUpInfoRspBean);
    }

    private void onUserCreditUpInfoError(Throwable throwable) {
        mView.getUserCreditUpInfoFailed(throwable.getMessage());
    }

    /**
     * The response is typed Object and ignored, so success only tells the view that the request
     * completed.
     */
    private void onSendCreditMsgSuccess(Object obj) {
        mView.sendCreditMsgSuccess();
    }

    private void onSendCreditMsgError(Throwable throwable) {
        mView.sendCreditMsgFailed();
    }

    /**
     * Like the send handler, this discards the response body and only reports completion.
     */
    private void onUpUserIsSubsidySuccess(Object obj) {
        mView.upUserIsSubsidySuccess();
    }

    private void onUpUserIsSubsidyError(Throwable throwable) {
        mView.upUserIsSubsidyFailed();
    }
}
