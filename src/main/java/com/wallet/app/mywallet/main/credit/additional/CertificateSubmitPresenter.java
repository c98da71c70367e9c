/*
 * Sends the two requests of the certificate submit flow. One asks for upload URLs, given a file
 * count, an upload id and a storage address. The other submits a certificate's name and image URL.
 * Each call is registered with addSubscribe and reports back to the attached
 * CertificateSubmitView.
 */
package com.wallet.app.mywallet.main.credit.additional;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.GetUploadFileUrlsReq;
import com.wallet.app.mywallet.entity.reqmodle.SubmitCertificateReqBean;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRsp;

import app.wallet.api.WalletApi;

import callback.ResponseCallback;

public class CertificateSubmitPresenter extends RxPresenter<CertificateSubmitView> {

    private void onSubmitSuccess(Object data) {
        // The response body is ignored, and the view hears only that the call succeeded.
        mView.submitCertificateSuccess();
    }

    private void onSubmitError(Throwable error) {
        mView.submitCertificateFailed(error.getMessage());
    }

    /**
     * Registered with addSubscribe, so detach cancels it.
     */
    public void uploadFileUrls(int fileCount,int uploadId,String s3Address) {

        GetUploadFileUrlsReq request = new GetUploadFileUrlsReq(fileCount,uploadId,s3Address);
        addSubscribe(WalletApi.getInstance().getAliyunUploadFileUrls2(request, new ResponseCallback<GetUploadFileUrlsRsp>() {
            @Override
            public void onResult(GetUploadFileUrlsRsp data) {
                CertificateSubmitPresenter.this.mView.getAliyunUploadFileUrlsSuccess(data);
            }
        }, new ResponseCallback<Throwable>() {
            @Override
            public void onResult(Throwable throwable) {
                // Every failure shows one fixed message and drops the throwable, while submit
                // failures pass the error's own message on.
                CertificateSubmitPresenter.this.mView.showError("图片上传失败");
            }
        }));

    }

    public void submitCertificate(String certificateName, String imgUrl) {
        // The bean takes the name before the URL, in this method's parameter order.
        // Its third field is always empty.
        addSubscribe(WalletApi.getInstance().submitCertificate2(
                new SubmitCertificateReqBean(certificateName, imgUrl, ""),
                this::onSubmitSuccess, this::onSubmitError));
    }

}
