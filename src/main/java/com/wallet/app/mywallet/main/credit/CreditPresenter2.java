package com.wallet.app.mywallet.main.credit;

import com.talrator.tu.base.base.BasePresenterImpl;
import com.wallet.app.mywallet.entity.reqmodle.SendCreditMsgReqBean;
import com.wallet.app.mywallet.entity.reqmodle.UpUserIsSubsidyReqBean;
import com.wallet.app.mywallet.entity.resmodle.GetCertificateListRspBean;
import com.wallet.app.mywallet.entity.resmodle.GetCreditOnOffResBean;
import com.wallet.app.mywallet.entity.resmodle.GetUserCreditRseBean;
import com.wallet.app.mywallet.entity.resmodle.GetUserCreditUpInfoRspBean;

import app.wallet.api.WalletApi;

/**
 * Issues the credit screen requests and forwards each result to CreditInfoView. Every call is
 * registered through addDisposable, and calls without parameters send an empty Object body.
 */
public class CreditPresenter2 extends BasePresenterImpl<CreditInfoView> {
    public void getUserCredit() {
        addDisposable(WalletApi.getInstance().getUserCredit2(new Object(),
                this::onUserCreditSuccess,
                this::onUserCreditError));
    }

    public void getUserCreditUpInfo() {
        addDisposable(WalletApi.getInstance().getUserCreditUpInfo2(new Object(),
                this::onUserCreditUpInfoSuccess,
                this::onUserCreditUpInfoError));
    }

    public void getCreditOnOff() {
        addDisposable(WalletApi.getInstance().getCreditOnOff2(new Object(),
                this::onCreditOnOffSuccess,
                this::onCreditOnOffError));
    }

    /**
     * Both values are passed unchanged in the request body.
     */
    public void sendCreditMsg(int loanAmount, int phoneUse) {
        addDisposable(WalletApi.getInstance().sendCreditMsg2(new SendCreditMsgReqBean(loanAmount, phoneUse),
                this::onSendCreditMsgSuccess,
                this::onSendCreditMsgError));
    }

    public void upUserIsSubsidy(int isSubsidy) {
        addDisposable(WalletApi.getInstance().upUserIsSubsidy2(new UpUserIsSubsidyReqBean(isSubsidy),
                this::onUpUserIsSubsidySuccess,
                this::onUpUserIsSubsidyError));
    }

    public void getCertificateList() {
        addDisposable(WalletApi.getInstance().getCertificateList2(new Object(),
                this::onCertificateListSuccess,
                this::onCertificateListError));
    }

    private void onCertificateListSuccess(GetCertificateListRspBean getCertificateListRspBean) {
        view.getCertificateListSuccess(getCertificateListRspBean);
    }

    /**
     * getMessage() can return null, so the view may receive null here.
     */
    private void onCertificateListError(Throwable throwable) {
        view.getCertificateListFailed(throwable.getMessage());
    }

    private void onCreditOnOffSuccess(GetCreditOnOffResBean getCreditOnOffResBean) {
        view.getCreditOnOffSuccess(getCreditOnOffResBean);
    }

    private void onCreditOnOffError(Throwable throwable) {
        view.getCreditOnOffError(throwable.getMessage());
    }

    private void onUserCreditSuccess(GetUserCreditRseBean getUserCreditRseBean) {
        view.getUserCreditSuccess(getUserCreditRseBean);
    }

    private void onUserCreditError(Throwable throwable) {
        // No error text is forwarded for this request.
        view.getUserCreditFailed();
    }

    private void onUserCreditUpInfoSuccess(GetUserCreditUpInfoRspBean getUserCreditUpInfoRspBean) {
        view.getUserCreditUpInfoSuccess(getUserCreditUpInfoRspBean);
    }

    private void onUserCreditUpInfoError(Throwable throwable) {
        view.getUserCreditUpInfoFailed(throwable.getMessage());
    }

    /**
     * The response body is ignored; only the outcome is reported.
     */
    private void onSendCreditMsgSuccess(Object obj) {
        view.sendCreditMsgSuccess();
    }

    private void onSendCreditMsgError(Throwable throwable) {
        view.sendCreditMsgFailed();
    }

    private void onUpUserIsSubsidySuccess(Object obj) {
        view.upUserIsSubsidySuccess();
    }

    private void onUpUserIsSubsidyError(Throwable throwable) {
        view.upUserIsSubsidySuccess();
    }
}
