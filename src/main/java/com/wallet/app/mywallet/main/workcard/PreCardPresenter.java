/*
 * Sends the work-card screen's network requests through WalletApi and forwards each outcome to
 * PreCardView. Each call builds its request, passes a success and a failure ResponseCallback, and
 * hands the returned subscription to addSubscribe. requestUploadUrls and uploadWorkCard are the
 * two server steps of the upload chain driven by PreCardActivity. loadCompanyList stores its
 * result in DataResourceCache, where EntSelectActivity reads the company list.
 */
package com.wallet.app.mywallet.main.workcard;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.CompanyListReqBean;
import com.wallet.app.mywallet.entity.reqmodle.GetUploadFileUrlsReq;
import com.wallet.app.mywallet.entity.reqmodle.UploadWorkCardReqBean;
import com.wallet.app.mywallet.entity.resmodle.CompanyListResBean;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRsp;
import com.wallet.app.mywallet.utils.DataResourceCache;

import app.wallet.api.WalletApi;

import callback.ResponseCallback;

public class PreCardPresenter extends RxPresenter<PreCardView> {

    /**
     * The filter array is the only field set on the company list request.
     */
    private CompanyListReqBean buildCompanyListRequest(int[] spTypeList) {

        CompanyListReqBean bean = new CompanyListReqBean();
        bean.setSpTypeList(spTypeList);
        return bean;
    }

    private UploadWorkCardReqBean buildUploadWorkCardRequest(long entId, String url) {
        UploadWorkCardReqBean bean = new UploadWorkCardReqBean();
        bean.setEntId(entId);
        bean.setWorkCardUrl(url);
        return bean;
    }

    /**
     * The parameters go into GetUploadFileUrlsReq unchanged; replies go to
     * getAliyunUploadFileUrlsSuccess, which checks the record list, and failures go to showError
     * with a fixed message.
     */
    public void requestUploadUrls(int type, int fileSize, String fileSuffix) {
        GetUploadFileUrlsReq req = new GetUploadFileUrlsReq(type, fileSize, fileSuffix);
        addSubscribe(WalletApi.getInstance().getAliyunUploadFileUrls2(req, new ResponseCallback<GetUploadFileUrlsRsp>() {
            @Override
            public void onResult(GetUploadFileUrlsRsp data) {
                mView.getAliyunUploadFileUrlsSuccess(data);
            }
        }, new ResponseCallback<Throwable>() {
            @Override
            public void onResult(Throwable data) {
                mView.showError("上传银行卡失败");
            }
        }));
    }

    public void loadCompanyList(int[] spTypeList) {
        addSubscribe(
                WalletApi.getInstance().getCompanyList2(buildCompanyListRequest(spTypeList), new ResponseCallback<CompanyListResBean>() {
                            @Override
                            public void onResult(CompanyListResBean data) {
                                // The cache is written before the view is told, so anything
                                // reading DataResourceCache from the callback already sees the new
                                // list.
                                DataResourceCache.getInstance().setCompanyList(data);
                                mView.getCompanyListSuccess(data);
                            }
                        }
                        , new ResponseCallback<Throwable>() {
                            @Override
                            public void onResult(Throwable data) {
                                mView.getCompanyListFailed();
                            }
                        })
        );

    }

    /**
     * Registers the uploaded photo URL against the company id; success ignores the returned
     * string, and failure passes the throwable's message to the view's error.
     */
    public void uploadWorkCard(long entId, String url) {
        addSubscribe(
                WalletApi.getInstance().uploadWorkCard2(buildUploadWorkCardRequest(entId, url), new ResponseCallback<String>() {
                            @Override
                            public void onResult(String data) {
                                mView.uploadWorkCardSuccess();
                            }
                        }
                        , new ResponseCallback<Throwable>() {
                            @Override
                            public void onResult(Throwable data) {
                                mView.error(data.getMessage());
                            }
                        })
        );
    }
}
