/*
 * Runs the retry screen's network calls through WalletApi, registers each with addSubscribe, and
 * hands each result to IdCardRetryView. Job info and the final submit are routed through private
 * helpers. The upload-slot and stored-image calls use inline callbacks that replace the error with
 * a fixed message.
 */
package com.wallet.app.mywallet.main.idcard;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.GetCurrentJobInfoReqBean;
import com.wallet.app.mywallet.entity.reqmodle.GetOssFileUrlReq;
import com.wallet.app.mywallet.entity.reqmodle.GetUploadFileUrlsReq;
import com.wallet.app.mywallet.entity.reqmodle.UploadIDCardReqBean;
import com.wallet.app.mywallet.entity.resmodle.GetCurrentJobInfoResBean;
import com.wallet.app.mywallet.entity.resmodle.GetOssFileUrlRsp;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRsp;

import app.wallet.api.WalletApi;

import callback.ResponseCallback;

class IdCardRetryPresenter extends RxPresenter<IdCardRetryView> {


    /**
     * Puts the uploaded object's URL into the front-image field of the submit body.
     */
    private UploadIDCardReqBean buildUploadBody(String url) {
        UploadIDCardReqBean body = new UploadIDCardReqBean();
        body.setIDCardFrontUrl(url);
        return body;
    }


    private void onCurrentJobInfoSuccess(GetCurrentJobInfoResBean bean) {
        mView.getCurrentJobInfoSuccess(bean);
    }

    private void onCurrentJobInfoError(Throwable throwable) {
        // Only the throwable's message reaches the view, and it may be null.
        mView.getCurrentJobInfoError(throwable.getMessage());
    }

    private void onUploadSuccess(String resp) {
        mView.uploadSuccess();
    }

    private void onUploadFailed(Throwable throwable) {
        mView.uploadFailed(throwable.getMessage());
    }


    /**
     * The response is passed on unchecked, and the activity validates the record count. On failure
     * the view gets a fixed text instead of the throwable's message.
     */
    public void getUploadFileUrls(int fileNum, int group, String type) {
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


    public void loadCurrentJobInfo() {
        addSubscribe(WalletApi.getInstance().getCurrentJobInfo2(new GetCurrentJobInfoReqBean(), this::onCurrentJobInfoSuccess,this::onCurrentJobInfoError));
    }

    public void loadOssFileUrl(GetOssFileUrlReq body) {
        addSubscribe(WalletApi.getInstance().getOssFileUrl2(body, new ResponseCallback<GetOssFileUrlRsp>() {
            @Override
            public void onResult(GetOssFileUrlRsp res) {
                mView.getOssFileUrlSuccess(res);
            }
        }, new ResponseCallback<Throwable>() {
            @Override
            public void onResult(Throwable throwable) {
                mView.getOssFileUrlError("获取图片失败");
            }
        }));
    }

    public void uploadIdCard(String url) {
        // The server's string reply is ignored; onUploadSuccess just notifies the view.
        addSubscribe(WalletApi.getInstance().uploadIDCard2(buildUploadBody(url), this::onUploadSuccess, this::onUploadFailed));
    }


}
