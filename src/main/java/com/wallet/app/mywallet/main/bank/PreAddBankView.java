/*
 * Callbacks through which PreAddBankPresenter reports the results of its bank card, bank tip and
 * upload-slot requests back to the screen.
 */
package com.wallet.app.mywallet.main.bank;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.BankConfigTipQueryRsp;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRsp;

interface PreAddBankView extends BaseView {

    void uploadBankCardSuccess();

    void uploadError(String message);

    void getBankTipsSuccess(BankConfigTipQueryRsp rsp);

    void getAliyunUploadFileUrlsSuccess(GetUploadFileUrlsRsp rsp);
}
