/*
 * Fetches the certificate list and deletes a certificate by merchant id through the WalletApi
 * singleton, and passes each outcome to the attached CertificateListView. Each request is
 * registered with addSubscribe from RxPresenter. Its success and failure lambdas call private
 * notify methods that read mView.
 */
package com.wallet.app.mywallet.main.credit.additional;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.DeleteCertificateReqBean;
import com.wallet.app.mywallet.entity.resmodle.GetCertificateListRspBean;

import app.wallet.api.WalletApi;

public class CertificatePresenter extends RxPresenter<CertificateListView> implements CertificateListPresenterContract {

    @Override
    public void loadCertificateList() {
        addSubscribe(WalletApi.getInstance().getCertificateList2(
                new Object(),
                bean -> notifyListSuccess(bean),
                error -> notifyListFailed(error)));
    }

    @Override
    public void deleteCertificate(int merchantId) {
        // The merchant id is wrapped in a request bean, because deleteCertificate2 takes that bean
        // rather than the bare int.
        DeleteCertificateReqBean reqBean = new DeleteCertificateReqBean(merchantId);
        addSubscribe(WalletApi.getInstance().deleteCertificate2(
                reqBean,
                result -> notifyDeleteSuccess(result),
                error -> notifyDeleteFailed(error)));
    }

    private void notifyDeleteSuccess(Object value) {
        mView.deleteCertificateSuccess();
    }

    /**
     * Only the Throwable's message reaches the view, and that message is null for exceptions built
     * without one.
     */
    private void notifyDeleteFailed(Throwable e) {
        mView.deleteCertificateFailed(e.getMessage());
    }

    private void notifyListSuccess(GetCertificateListRspBean value) {
        mView.getCertificateListSuccess(value);
    }

    private void notifyListFailed(Throwable e) {
        mView.getCertificateListFailed(e.getMessage());
    }
}
