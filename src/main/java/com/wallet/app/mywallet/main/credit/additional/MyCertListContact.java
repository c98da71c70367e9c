/*
 * Declares the contract for the certificate list screen, which covers loading the list and
 * deleting one certificate by id. Each operation has its own success and failure callbacks on the
 * view.
 */
package com.wallet.app.mywallet.main.credit.additional;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetCertificateListRspBean;

public class MyCertListContact {

    interface View extends BaseView {

        void getCertificateListSuccess(GetCertificateListRspBean bean);

        void getCertificateListFailed(String msg);

        void deleteCertificateSuccess();

        void deleteCertificateFailed(String msg);
    }

    interface Presenter extends BasePresenter<View> {

        void getCertificateList();

        void deleteCertificate(int certificateId);
    }
}
