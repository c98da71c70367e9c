/*
 * Implements the package-private ID card contract by sending each request through the shared
 * HttpUtil client and passing each reply or error to mView. Uploads and job-info lookups forward
 * the throwable's message. The URL lookups send fixed texts instead. Every subscription goes
 * through addSubscribe, and the callbacks assume a view is still attached when a reply arrives.
 */
package com.wallet.app.mywallet.main.idcard;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.GetCurrentJobInfoReqBean;
import com.wallet.app.mywallet.entity.reqmodle.GetOssFileUrlReq;
import com.wallet.app.mywallet.entity.reqmodle.GetUploadFileUrlsReq;
import com.wallet.app.mywallet.entity.reqmodle.UploadIDCardReqBean;
import com.wallet.app.mywallet.entity.resmodle.GetOssFileUrlRsp;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRsp;
import com.wallet.app.mywallet.http.HttpUtil;

import rx.functions.Action1;

class AddIDCardRetryPresenter extends RxPresenter<AddIDCardRetryContact.View> implements AddIDCardRetryContact.Presenter {

    @Override
    public void upload(String file) {
        // Sends a request holding only the front-image URL; the returned string is ignored on
        // success.
        addSubscribe(HttpUtil.get().uploadIDCard(getUploadIDCardReqBean(file),
                result -> {
                    mView.uploadSuccess();
                }, throwable -> {
                    // The forwarded message may be null, because Throwable.getMessage can return
                    // null.
                    mView.uploadFailed(throwable.getMessage());
                }));
    }

    @Override
    public void getCurrentJobInfo() {
        // An empty request bean is sent, so the lookup takes no caller-supplied parameters.
        addSubscribe(HttpUtil.get().getCurrentJobInfo(new GetCurrentJobInfoReqBean(), resBean -> {
            mView.getCurrentJobInfoSuccess(resBean);
        }, throwable -> {
            mView.getCurrentJobInfoError(throwable.getMessage());
        }));
    }

    /**
     * Wraps the given string as the front-image URL of a new request, leaving all other fields
     * unset.
     */
    private UploadIDCardReqBean getUploadIDCardReqBean(String file) {
        UploadIDCardReqBean reqBean = new UploadIDCardReqBean();
        reqBean.setIDCardFrontUrl(file);
        return reqBean;
    }

    @Override
    public void getAliyunUploadFileUrls(int url, int fileType, String file) {
        // Both outcomes are forwarded: success goes to the dedicated callback and failure goes to
        // showError.
        addSubscribe(HttpUtil.get().getAliyunUploadFileUrls(new GetUploadFileUrlsReq(url, fileType, file), new Action1<GetUploadFileUrlsRsp>() {
            @Override
            public void call(GetUploadFileUrlsRsp getUploadFileUrlsRsp) {
                mView.getAliyunUploadFileUrlsSuccess(getUploadFileUrlsRsp);

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // The failure uses the generic showError with a fixed text instead of a contract
                // callback.
                mView.showError("上传银行卡失败");
            }

        }));

    }

    @Override
    public void getOssFileUrl(GetOssFileUrlReq req) {
        // The caller's request object is passed through as is, and the response reaches the view
        // unchanged.
        addSubscribe(HttpUtil.get().getOssFileUrl(req, new Action1<GetOssFileUrlRsp>() {
            @Override
            public void call(GetOssFileUrlRsp getOssFileUrlRsp) {
                mView.getOssFileUrlSuccess(getOssFileUrlRsp);

            }
        }, throwable -> {
            // A fixed text replaces the throwable's message, so the cause does not reach the view.
            mView.getOssFileUrlError("获取图片失败");
        }));

    }
}
