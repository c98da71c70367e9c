/*
 * Loads the user's certificate list and deletes certificates by id through HttpUtil. Each request
 * is registered with addSubscribe, and its outcome goes to the matching success or failure
 * callback on mView.
 */
package com.wallet.app.mywallet.main.credit.additional;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.DeleteCertificateReqBean;
import com.wallet.app.mywallet.http.HttpUtil;

public class MyCertListPresenter extends RxPresenter<MyCertListContact.View>
        implements MyCertListContact.Presenter {

    @Override
    public void getCertificateList() {
        // A plain Object is the request argument. The whole response bean is handed to the view,
        // which decides how to show it.
        addSubscribe(HttpUtil.get().getCertificateList(new Object(),
                bean -> mView.getCertificateListSuccess(bean)
                , throwable -> mView.getCertificateListFailed(throwable.getMessage())));
    }

    @Override
    public void deleteCertificate(int certificateId) {
        // Wraps the id in a request bean, since the HTTP call takes a bean rather than a bare int.
        DeleteCertificateReqBean bean = new DeleteCertificateReqBean(certificateId);
        // Success carries no data, so the view has to reload the list itself if it wants to
        // reflect the deletion.
        addSubscribe(HttpUtil.get().deleteCertificate(bean,
                o -> mView.deleteCertificateSuccess()
                , throwable -> mView.deleteCertificateFailed(throwable.getMessage())));
    }
}
