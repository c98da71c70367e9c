/*
 * Requests the user's authenticated ID card through HttpUtil's getMyAuthIDCard and registers the
 * call with addSubscribe. The response is passed to the view's success callback unchanged.
 */
package com.wallet.app.mywallet.setting.logout;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.resmodle.GetMyAuthIDCardRsp;
import com.wallet.app.mywallet.http.HttpUtil;

import rx.functions.Action1;

public class LogoutPresenter extends RxPresenter<LogoutContact.View> implements LogoutContact.Presenter{
    @Override
    public void getMyAuthIDCard() {
        // A plain new Object() is sent as the request body, with no fields set on it.
        addSubscribe(HttpUtil.get().getMyAuthIDCard(new Object(), new Action1<GetMyAuthIDCardRsp>() {
            @Override
            public void call(GetMyAuthIDCardRsp getMyAuthIDCardRsp) {
                mView.getMyAuthIDCardSuccess(getMyAuthIDCardRsp);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Failures go to showError, which comes from BaseView, because LogoutContact.View
                // declares no error callback of its own.
                mView.showError(throwable.getMessage());
            }
        }));
    }
}
