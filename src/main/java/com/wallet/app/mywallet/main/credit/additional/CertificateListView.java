/*
 * Callbacks reporting the outcome of loading the certificate list and of deleting one, each with a
 * success form and a failure form that carries error text.
 */
package com.wallet.app.mywallet.main.credit.additional;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetCertificateListRspBean;

interface CertificateListView extends BaseView {

    void getCertificateListSuccess(GetCertificateListRspBean certificateList);
    void getCertificateListFailed(String error);
    void deleteCertificateSuccess();
    void deleteCertificateFailed(String error);

}
