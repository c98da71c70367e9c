/*
 * Callbacks that report the upload target response and the outcome, with error text, of saving a
 * salary record.
 */
package com.wallet.app.mywallet.main.credit.finance;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRsp;

interface SalaryAddView extends BaseView {
    void InsertSalaryRecordSuccess();
    void InsertSalaryRecordFailed(String erroe);
    void getAliyunUploadFileUrlsSuccess(GetUploadFileUrlsRsp rsp);
}
