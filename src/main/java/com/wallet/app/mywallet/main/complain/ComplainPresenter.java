/*
 * Sends the two complaint requests through WalletApi. One asks the server for upload URLs for a
 * number of files tied to a business type and business number. The other submits a complaint for a
 * bill detail id with a list of file URLs. Results go to ComplainView.
 */
package com.wallet.app.mywallet.main.complain;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.CommitComplainReqBean;
import com.wallet.app.mywallet.entity.reqmodle.GetUploadFileUrlsReq;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRsp;

import java.util.List;

import app.wallet.api.WalletApi;

import callback.ResponseCallback;

public class ComplainPresenter extends RxPresenter<ComplainView> {

    /**
     * 获取上传文件的url
     */
    public void getUploadFileUrls(int count,int businessType,String businessNo) {
        GetUploadFileUrlsReq req = new GetUploadFileUrlsReq(count,businessType,businessNo);
        addSubscribe(WalletApi.getInstance().getAliyunUploadFileUrls2(req, new ResponseCallback<GetUploadFileUrlsRsp>() {
            @Override
            public void onResult(GetUploadFileUrlsRsp resBean) {
                mView.getAliyunUploadFileUrlsSuccess(resBean);
            }
        }, new ResponseCallback<Throwable>() {
            @Override
            public void onResult(Throwable throwable) {
                // Every failure of this request shows the same fixed text through showError, and
                // the throwable is not used.
                mView.showError("上传银行卡失败");
            }
        }));
    }

    /**
     * 申请补签
     */
    public void commitComplain(int billDetailId, List<String> urls) {
        // The bill detail id and the URL list go into the request as given.
        CommitComplainReqBean commitComplainReqBean = new CommitComplainReqBean(billDetailId,urls);
        addSubscribe(WalletApi.getInstance().commitComplain2(commitComplainReqBean, new ResponseCallback<Object>() {
            @Override
            public void onResult(Object obj) {
                // The Object result is not used.
                mView.commitComplainSuccess();
            }
        }, new ResponseCallback<Throwable>() {
            @Override
            public void onResult(Throwable throwable) {
                mView.commitComplainError(throwable.getMessage());
            }
        }));
    }
}
