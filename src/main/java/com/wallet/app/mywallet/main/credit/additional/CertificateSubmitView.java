/*
 * Callbacks for the certificate submit screen: the upload URL result, and whether submitting a
 * certificate succeeded or failed.
 */
package com.wallet.app.mywallet.main.credit.additional;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRsp;

interface CertificateSubmitView extends BaseView {

    void getAliyunUploadFileUrlsSuccess(GetUploadFileUrlsRsp response);
    void submitCertificateSuccess();
    void submitCertificateFailed(String error);

}
