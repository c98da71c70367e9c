package com.wallet.app.mywallet.main.credit.additional;

import com.talrator.tu.base.base.BasePresenter;
import com.wallet.app.mywallet.entity.reqmodle.GetUploadFileUrlsReq;
import com.wallet.app.mywallet.entity.reqmodle.SubmitCertificateReqBean;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRsp;

import app.wallet.api.WalletApi;

import callback.ResponseCallback;

public class CertificateSubmitPresenter extends BasePresenter<CertificateSubmitView> {

    private void onSubmitSuccess(Object data) {
        view.submitCertificateSuccess();
    }

    private void onSubmitError(Throwable error) {
        view.submitCertificateFailed(error.getMessage());
    }

    /**
     * Not registered with addSubscription; both callbacks reach the view directly.
     */
    public void uploadFileUrls(int fileCount,int uploadId,String s3Address) {

        GetUploadFileUrlsReq request = new GetUploadFileUrlsReq(fileCount,uploadId,s3Address);
        WalletApi.getInstance().getAliyunUploadFileUrls2(request, new ResponseCallback<GetUploadFileUrlsRsp>() {
            @Override
            public void onResult(GetUploadFileUrlsRsp data) {
                CertificateSubmitPresenter.this.view.getAliyunUploadFileUrlsSuccess(data);
            }
        }, new ResponseCallback<Throwable>() {
            @Override
            public void onResult(Throwable throwable) {
                // Any failure shows this fixed message, and the throwable's details are dropped.
                CertificateSubmitPresenter.this.view.showError("上传银行卡失败");
            }
        });

    }

    public void submitCertificate(String imgUrl, String certificateName) {
        // The bean takes the name before the URL, the reverse of this method's parameter order.
        // Its third field is always empty.
        addSubscription(WalletApi.getInstance().submitCertificate2(
                new SubmitCertificateReqBean(certificateName, imgUrl, ""),
                this::onSubmitSuccess, this::onSubmitError));
    }

}
