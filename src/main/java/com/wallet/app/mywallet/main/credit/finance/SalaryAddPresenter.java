/*
 * Wraps the two server calls of the add-income screen: requestUploadUrls fetches where to upload
 * the voucher photo, and insertSalaryRecord saves the record with the uploaded link. Each result
 * or failure is forwarded to the SalaryAddView.
 */
package com.wallet.app.mywallet.main.credit.finance;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.GetUploadFileUrlsReq;
import com.wallet.app.mywallet.entity.reqmodle.InsertSalaryRecordReqBean;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRsp;

import app.wallet.api.WalletApi;
import callback.ResponseCallback;

public class SalaryAddPresenter extends RxPresenter<SalaryAddView> {
    public SalaryAddPresenter() {}

    private void onInsertSuccess(Object r) {
        mView.InsertSalaryRecordSuccess();
    }

    private void onInsertError(Throwable e) {
        mView.InsertSalaryRecordFailed(e.getMessage());
    }

    /**
     * amt arrives already multiplied by 100 by the activity. ent is the income source text, and
     * link is the string returned by the file upload.
     */
    public void insertSalaryRecord(int amt, String ent, String link) {
        addSubscribe(
                WalletApi.getInstance().insertSalaryRecord2(
                        new InsertSalaryRecordReqBean(amt, ent, link),
                        (r) -> onInsertSuccess(r),
                        (e) -> onInsertError(e)
                )
        );
    }

    /**
     * A failure reports a fixed upload-failed message through showError instead of the throwable's
     * text. The activity passes bizType 8, count 1 and extension jpg.
     */
    public void requestUploadUrls(int bizType, int count, String ext) {
        addSubscribe(WalletApi.getInstance().getAliyunUploadFileUrls2(new GetUploadFileUrlsReq(bizType, count, ext), new ResponseCallback<GetUploadFileUrlsRsp>() {
            @Override
            public void onResult(GetUploadFileUrlsRsp rsp) {
                mView.getAliyunUploadFileUrlsSuccess(rsp);
            }
        }, new ResponseCallback<Throwable>() {
            @Override
            public void onResult(Throwable throwable) {
                mView.showError("图片上传失败");
            }
        }));
    }
}
