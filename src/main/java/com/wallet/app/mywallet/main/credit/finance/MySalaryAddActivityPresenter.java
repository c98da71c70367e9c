/*
 * Turns the salary-add screen's requests into two HTTP calls, a record insert and an upload URL
 * request. Each call's subscription is handed to addSubscribe, and results are forwarded to mView.
 */
package com.wallet.app.mywallet.main.credit.finance;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.GetUploadFileUrlsReq;
import com.wallet.app.mywallet.entity.reqmodle.InsertSalaryRecordReqBean;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRsp;
import com.wallet.app.mywallet.http.HttpUtil;

import rx.functions.Action1;

public class MySalaryAddActivityPresenter extends RxPresenter<MySalaryAddActivityContact.View> implements MySalaryAddActivityContact.Presenter {
    @Override
    public void InsertSalaryRecord(int salaryTitle, String month, String salaryAmt) {
        // The three arguments go into the request bean unchanged; on success the response body is
        // discarded and the view only gets a no-argument signal.
        addSubscribe(HttpUtil.get().insertSalaryRecord(
                new InsertSalaryRecordReqBean(salaryTitle, month, salaryAmt),
                out -> mView.InsertSalaryRecordSuccess(),
                error -> mView.InsertSalaryRecordFailed(error.getMessage())
        ));
    }

    @Override
    public void getAliyunUploadFileUrls(int fileCount, int fileType, String path) {

        addSubscribe(HttpUtil.get().getAliyunUploadFileUrls(
                new GetUploadFileUrlsReq(fileCount,fileType,path), new Action1<GetUploadFileUrlsRsp>() {
                    @Override
                    public void call(GetUploadFileUrlsRsp getUploadFileUrlsRsp) {
                        mView.getAliyunUploadFileUrlsSuccess(getUploadFileUrlsRsp);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Upload URL failures have no failed callback in the contract, so the
                        // throwable is dropped and the view gets a fixed message meaning "image
                        // upload failed".
                        mView.showError("图片上传失败");
                    }
                }
        ));
    }
}
