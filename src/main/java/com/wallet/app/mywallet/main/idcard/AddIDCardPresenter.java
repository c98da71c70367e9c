/*
 * Sends ID card requests through the shared HttpUtil client and routes each reply or error to the
 * attached view. Each subscription is handed to RxPresenter's addSubscribe. The callbacks
 * dereference mView directly, so a view must be attached whenever a reply can arrive.
 */
package com.wallet.app.mywallet.main.idcard;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.GetUploadFileUrlsReq;
import com.wallet.app.mywallet.entity.reqmodle.UploadIDCardReqBean;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRsp;
import com.wallet.app.mywallet.http.HttpUtil;

import rx.functions.Action1;

public class AddIDCardPresenter extends RxPresenter<AddIDCardContact.View> implements AddIDCardContact.Presenter {
    @Override
    public void upload(String file) {
        // The success payload string is discarded; the view only learns that the upload finished.
        addSubscribe(HttpUtil.get().uploadIDCard(getUploadIDCardReqBean(file), new Action1<String>() {
            @Override
            public void call(String s) {
                mView.uploadSuccess();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Throwable.getMessage may return null, so the view can receive a null error text.
                mView.uploadError(throwable.getMessage());
            }
        }));
    }

    /**
     * The given string becomes the front-image URL, and no other field of the request is set.
     */
    private UploadIDCardReqBean getUploadIDCardReqBean(String file) {
        UploadIDCardReqBean reqBean = new UploadIDCardReqBean();
        reqBean.setIDCardFrontUrl(file);
        return reqBean;
    }

    @Override
    public void getAliyunUploadFileUrls(int url, int fileType, String file) {
        // The three arguments go into GetUploadFileUrlsReq unchanged and in the same order.
        addSubscribe(HttpUtil.get().getAliyunUploadFileUrls(new GetUploadFileUrlsReq(url, fileType, file), new Action1<GetUploadFileUrlsRsp>() {
            @Override
            public void call(GetUploadFileUrlsRsp getUploadFileUrlsRsp) {
                mView.getAliyunUploadFileUrlsSuccess(getUploadFileUrlsRsp);

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A failure shows a fixed message through showError, and the throwable's own text
                // is dropped.
                mView.showError("上传银行卡失败");
            }

        }));
    }
}
