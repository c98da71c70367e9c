/*
 * Records a remit result by wrapping the status and description in an InsertRemitResult and
 * sending it through HttpUtil. The view is then notified of success or given the error message.
 */
package com.wallet.app.mywallet.main.credit.additional;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.InsertRemitResult;
import com.wallet.app.mywallet.http.HttpUtil;

public class ApplyWebPresenter extends RxPresenter<ApplyWebContact.View>
        implements ApplyWebContact.Presenter {

    @Override
    public void insertUserRemitInfo(int remitSts, String extDesc) {
        // Only extDesc and remitSts come from the caller; the first constructor argument is fixed
        // here.
        InsertRemitResult bean = new InsertRemitResult("",extDesc,remitSts);
        // The success lambda ignores the response value and only signals completion.
        addSubscribe(HttpUtil.get().insertUserRemitInfo(bean,
                o -> mView.insertUserRemitInfoSuccess()
                , throwable -> mView.insertUserRemitInfoFailed(throwable.getMessage())));
    }
}
