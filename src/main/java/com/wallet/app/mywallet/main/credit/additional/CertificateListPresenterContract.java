/*
 * Operations a certificate list presenter offers: load the list, and delete one certificate by id.
 */
package com.wallet.app.mywallet.main.credit.additional;

import com.talrator.tu.base.base.BasePresenter;

interface CertificateListPresenterContract extends BasePresenter<CertificateListView> {

    void loadCertificateList();
    void deleteCertificate(int id);

}
