/*
 * Declares the MVP contract for adding a salary record: the presenter inserts a record (title
 * code, month, amount) and requests upload file URLs, and the view hears of insert success or
 * failure and of the URL response.
 */
package com.wallet.app.mywallet.main.credit.finance;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRsp;

public class MySalaryAddActivityContact {
    interface Presenter extends BasePresenter<View>{
        void InsertSalaryRecord(int salaryTitle, String month, String salaryAmt);
        void getAliyunUploadFileUrls(int fileCount, int fileType, String path);
    }
    interface View extends BaseView{
        void InsertSalaryRecordSuccess();
        void InsertSalaryRecordFailed(String errorMsg);
        void getAliyunUploadFileUrlsSuccess(GetUploadFileUrlsRsp rsp);
    }
}
