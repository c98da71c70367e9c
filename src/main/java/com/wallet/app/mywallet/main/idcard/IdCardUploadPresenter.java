/*
 * Runs the two-step ID card submit for an IdCardUploadView: request upload slots, then post the
 * uploaded object as the front image URL. It has no job-info or stored-image loading. A failed
 * slot request reports a fixed text, while a failed submit passes on the throwable's message.
 */
package com.wallet.app.mywallet.main.idcard;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.GetUploadFileUrlsReq;
import com.wallet.app.mywallet.entity.reqmodle.UploadIDCardReqBean;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRsp;

import app.wallet.api.WalletApi;

import callback.ResponseCallback;

public class IdCardUploadPresenter extends RxPresenter<IdCardUploadView> {


    private UploadIDCardReqBean buildUploadBody(String url) {
        UploadIDCardReqBean body = new UploadIDCardReqBean();
        body.setIDCardFrontUrl(url);
        return body;
    }


    public void getUploadFileUrls(int fileNum, int group, String type) {
        // The slot response is forwarded unchecked, so the view must validate its records.
        addSubscribe(WalletApi.getInstance().getAliyunUploadFileUrls2(new GetUploadFileUrlsReq(fileNum, group, type), new ResponseCallback<GetUploadFileUrlsRsp>() {
            @Override
            public void onResult(GetUploadFileUrlsRsp response) {
                mView.getAliyunUploadFileUrlsSuccess(response);
            }
        }, new ResponseCallback<Throwable>() {
            @Override
            public void onResult(Throwable throwable) {
                mView.showError("上传银行卡失败");
            }
        }));
    }

    public void uploadIdCard(String url) {
        // The string reply is discarded; success only triggers uploadSuccess.
        addSubscribe(WalletApi.getInstance().uploadIDCard2(buildUploadBody(url), new ResponseCallback<String>() {
            @Override
            public void onResult(String response) {
                mView.uploadSuccess();
            }
        }, new ResponseCallback<Throwable>() {
            @Override
            public void onResult(Throwable throwable) {
                mView.uploadError(throwable.getMessage());
            }
        }));
    }


}
