/*
 * Loads the user's salary records by wrapping the limit in a request bean, sending it through the
 * HTTP helper, and forwarding the response bean or the throwable's message to the view.
 */
package com.wallet.app.mywallet.main.credit.finance;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.GetUserSalaryListReqBean;
import com.wallet.app.mywallet.http.HttpUtil;

public class MySalaryRecordActivityPresenter extends RxPresenter<MySalaryRecordActivityContact.View> implements MySalaryRecordActivityContact.Presenter {
    @Override
    public void getUserSalaryList(int limit) {
        addSubscribe(HttpUtil.get().getUserSalaryList(
                new GetUserSalaryListReqBean(limit),
                out -> mView.getUserSalaryListSuccess(out),
                error -> mView.getUserSalaryListFailed(error.getMessage())
        ));
    }
}
