/*
 * Defines the contract between the add-bank-card screen and its presenter. The presenter loads tip
 * text, asks for upload file URLs and submits the card details, and the view hears of each result
 * through a matching callback.
 */
package com.wallet.app.mywallet.main.bank;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.BankConfigTipQueryRsp;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRsp;

public class AddBankContact {

    interface Presenter extends BasePresenter<View> {

        /**
         * 提交认证
         */
        void uploadBankCard(int areaId,String bankCardUrl, String bankName,int cityId,int provinceId);

        /**
         * 获取提示语
         */
        void getBankTips();
        /**
         * 获取上传文件地址
         * */
        void getAliyunUploadFileUrls(int areaId, int sysId, String folderName);

    }

    /**
     * uploadError is the only failure callback declared here. The shown presenter reports
     * upload-URL failures through the inherited showError instead.
     */
    interface View extends BaseView {
        /**
         * 提交认证成功
         */
        void uploadBankCardSuccess();

        /**
         * 提交认证失败
         */
        void uploadError(String error);

        /**
         * 获取提示信息成功
         */
        void getBankTipsSuccess(BankConfigTipQueryRsp bankConfigTipQueryRsp);

        /**
         * 获取上传文件地址成功返回
         * */
        void getAliyunUploadFileUrlsSuccess(GetUploadFileUrlsRsp rsp);
    }

}
