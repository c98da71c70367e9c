/*
 * Turns add-bank-card requests into HTTP calls through HttpUtil and passes each result to the view
 * held by RxPresenter. Every request is handed to addSubscribe. Each success path hands the
 * response, or just a signal, to a View callback.
 */
package com.wallet.app.mywallet.main.bank;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.GetUploadFileUrlsReq;
import com.wallet.app.mywallet.entity.reqmodle.UploadBankCardReqBean;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRsp;
import com.wallet.app.mywallet.http.HttpUtil;

import rx.functions.Action1;

public class AddBankPresenter extends RxPresenter<AddBankContact.View> implements AddBankContact.Presenter {


    @Override
    public void uploadBankCard(int areaId,String bankCardUrl, String bankName,int cityId,int provinceId) {
        // The request body is built from the five arguments in the same order. On success only the
        // signal is passed on, and the response body is not read.
        addSubscribe(HttpUtil.get().uploadBankCard(getUploadBankCardBody(areaId,bankCardUrl,bankName,cityId,provinceId), rsp -> {
            mView.uploadBankCardSuccess();
        }, e -> {
            // Only the throwable's message reaches the view, and getMessage may return null.
            mView.uploadError(e.getMessage());
        }));
    }

    private UploadBankCardReqBean getUploadBankCardBody(int areaId,String bankCardUrl, String bankName,int cityId,int provinceId) {
        UploadBankCardReqBean uploadBankCardBody = new UploadBankCardReqBean();
        uploadBankCardBody.setAreaId(areaId);
        uploadBankCardBody.setBankCardUrl(bankCardUrl);
        uploadBankCardBody.setBankName(bankName);
        uploadBankCardBody.setCityId(cityId);
        uploadBankCardBody.setProvinceId(provinceId);
        return uploadBankCardBody;
    }


    @Override
    public void getBankTips() {
        // Sends an empty Object as the body. The error handler does nothing, so the view gets no
        // callback when the tips fail to load.
        addSubscribe(HttpUtil.get().bankTip(new Object(), bankTipRsp -> {
            mView.getBankTipsSuccess(bankTipRsp);
        }, e -> {
        }));
    }

    @Override
    public void getAliyunUploadFileUrls(int areaId, int sysId, String folderName) {
        // GetUploadFileUrlsReq takes areaId, sysId and folderName in that order, matching this
        // method's parameters.
        addSubscribe(HttpUtil.get().getAliyunUploadFileUrls(new GetUploadFileUrlsReq(areaId, sysId, folderName), new Action1<GetUploadFileUrlsRsp>() {
            @Override
            public void call(GetUploadFileUrlsRsp rsp) {
                //返回上传链接成功
                mView.getAliyunUploadFileUrlsSuccess(rsp);

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Failures here go to the inherited showError rather than uploadError.
                mView.showError(throwable.getMessage());
            }
        }));
    }
}
