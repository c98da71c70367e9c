/*
 * Requests the user's remit info through HttpUtil and passes the bean or the error message to
 * mView. The call is registered with addSubscribe.
 */
package com.wallet.app.mywallet.main.credit.additional;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.http.HttpUtil;

public class ApplyPresenter extends RxPresenter<ApplyContact.View>
        implements ApplyContact.Presenter {

    @Override
    public void getUserRemitInfo() {
        // A plain Object is the request argument, so no caller data is sent.
        addSubscribe(HttpUtil.get().getUserRemitInfo(new Object(),
                bean -> mView.getUserRemitInfoSuccess(bean)
                , throwable -> mView.getUserRemitInfoFailed(throwable.getMessage())));
    }
}
