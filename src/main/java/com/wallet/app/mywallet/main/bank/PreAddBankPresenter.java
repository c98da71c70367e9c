/*
 * Sends the add-bank screen's network requests through WalletApi and hands the results back to
 * PreAddBankView. Each request is passed to addSubscribe, and each success or error callback
 * forwards to one view method. uploadBankCard builds its request body from the area ids, the bank
 * name and the uploaded image URL.
 */
package com.wallet.app.mywallet.main.bank;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.GetUploadFileUrlsReq;
import com.wallet.app.mywallet.entity.reqmodle.UploadBankCardReqBean;
import com.wallet.app.mywallet.entity.resmodle.BankConfigTipQueryRsp;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRsp;

import app.wallet.api.WalletApi;

import callback.ResponseCallback;

public class PreAddBankPresenter extends RxPresenter<PreAddBankView> {

    /**
     * Copies the five values into the request body unchanged.
     */
    private UploadBankCardReqBean buildBankCardBean(int areaId, String bankCardUrl, String bankName, int cityId, int provinceId) {
        UploadBankCardReqBean bean = new UploadBankCardReqBean();
        bean.setAreaId(areaId);
        bean.setBankCardUrl(bankCardUrl);
        bean.setBankName(bankName);
        bean.setCityId(cityId);
        bean.setProvinceId(provinceId);
        return bean;
    }

    public void loadBankTips() {
        // Sends an empty Object as the request; the error handler does nothing, so the view hears
        // only of success.
        addSubscribe(WalletApi.getInstance().getBankTipConfig(new Object(), this::onBankTips, PreAddBankPresenter::onBankTipsError));
    }

    private void onBankTips(BankConfigTipQueryRsp rsp) {
        mView.getBankTipsSuccess(rsp);
    }

    private static void onBankTipsError(Throwable ex) {

    }


    public void uploadBankCard(int areaId, String bankCardUrl, String bankName, int cityId, int provinceId) {
        addSubscribe(WalletApi.getInstance().uploadBankCard2(buildBankCardBean(areaId, bankCardUrl, bankName, cityId, provinceId), this::onUploadBankCardSuccess, this::onUploadBankCardError));
    }

    private void onUploadBankCardSuccess(String s) {
        mView.uploadBankCardSuccess();
    }

    /**
     * Only the exception message reaches the view, which shows its own fixed failure text.
     */
    private void onUploadBankCardError(Throwable ex) {
        mView.uploadError(ex.getMessage());
    }

    /**
     * 获取上传文件的URL
     */
    public void getUploadFileUrls(int bizType, int fileCount, String fileType){
        // Like the other two requests, this call is passed to addSubscribe. A null
        // response still reaches the view, which checks for it.
        addSubscribe(WalletApi.getInstance().getAliyunUploadFileUrls2(new GetUploadFileUrlsReq(bizType, fileCount, fileType), new ResponseCallback<GetUploadFileUrlsRsp>() {
            @Override
            public void onResult(GetUploadFileUrlsRsp response) {
                mView.getAliyunUploadFileUrlsSuccess(response);
            }
        }, new ResponseCallback<Throwable>() {
            @Override
            public void onResult(Throwable responseError) {
               mView.showError(responseError.getMessage());
            }
        }));
    }
}
