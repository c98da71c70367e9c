/*
 * Presenter for the complaint detail screen that sends two HTTP requests through HttpUtil and
 * forwards each outcome to the attached view. Each request is registered with addSubscribe from
 * RxPresenter. The success callback hands the response straight to mView. The error callback
 * reports to the view in a way that differs between the two calls.
 */
package com.wallet.app.mywallet.main.complain;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.CommitComplainReqBean;
import com.wallet.app.mywallet.entity.reqmodle.GetUploadFileUrlsReq;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRsp;
import com.wallet.app.mywallet.http.HttpUtil;

import java.util.List;

import rx.functions.Action1;

public class ComplainDetailPresenter extends RxPresenter<ComplainDetailContact.View> implements ComplainDetailContact.Presenter {
    @Override
    public void getAliyunUploadFileUrls(int bizType, int fileType, String fileDir) {
        addSubscribe(HttpUtil.get().getAliyunUploadFileUrls(new GetUploadFileUrlsReq(bizType, fileType, fileDir), new Action1<GetUploadFileUrlsRsp>() {
            @Override
            public void call(GetUploadFileUrlsRsp getUploadFileUrlsRsp) {
                mView.getAliyunUploadFileUrlsSuccess(getUploadFileUrlsRsp);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Any failure shows the same fixed message and ignores the throwable.
                // commitComplain, by contrast, passes the throwable's own message to
                // commitComplainError.
                mView.showError("上传银行卡失败");
            }
        }));
    }

    @Override
    public void commitComplain(int billDetailID, List<String> imageUrls) {
        // The request goes through addSubscribe, like getAliyunUploadFileUrls above, so it is
        // tracked with this presenter's subscriptions.
        addSubscribe(HttpUtil.get().commitComplain(new CommitComplainReqBean(billDetailID, imageUrls), new Action1<Object>() {
            @Override
            public void call(Object o) {
                mView.commitComplainSuccess();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Failures go to the dedicated error callback rather than showError, so the view
                // decides how to present them.
                mView.commitComplainError(throwable.getMessage());
            }
        }));
    }
}
