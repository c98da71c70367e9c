/*
 * Fetches the overdue list for the attached view: getOverdueList sends a request through HttpUtil
 * and hands the resulting bean, or the error's message, to the matching view callback.
 */
package com.wallet.app.mywallet.main.credit.sincerity;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.http.HttpUtil;

public class OverdueListActivityPresenter extends RxPresenter<OverdueListActivityContact.View> implements OverdueListActivityContact.Presenter {


    public OverdueListActivityPresenter() {

    }

    @Override
    public void getOverdueList() {
        // The presenter adds no fields of its own to the request; an empty Object is passed as the
        // body.
        Object body = new Object();
        addSubscribe(HttpUtil.get().getOverdueList(body,
                bean ->  {
                    mView.getOverdueListSuccess(bean);
                },
                throwable -> mView.getOverdueListFailed(throwable.getMessage())));
    }


}
