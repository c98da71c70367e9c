/*
 * Declares the contract for submitting a certificate. The presenter can request upload URLs for a
 * certificate id, count and file type, and it can submit an image URL with a name. The view's
 * callbacks cover upload URLs and submit success or failure.
 */
package com.wallet.app.mywallet.main.credit.additional;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRsp;

public class CertificateContact {

    interface View extends BaseView {

        void submitCertificateSuccess();

        void submitCertificateFailed(String msg);

        void getAliyunUploadFileUrlsSuccess(GetUploadFileUrlsRsp rsp);

    }

    interface Presenter extends BasePresenter<View> {

        void submitCertificate(String certificateImageUrl, String certificateName);

        /**
         * Unlike the other calls, this one has no failure callback on the view.
         */
        void getAliyunUploadFileUrls(int certificateId,int num,String fileType);
    }
}
