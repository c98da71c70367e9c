/*
 * Sends the protection-status request through HttpUtil with a plain Object argument and registers
 * it with addSubscribe. It forwards the response bean or a bare failure to the view.
 */
package com.wallet.app.mywallet.main.credit;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.http.HttpUtil;

public class MCreditQaPresenter extends RxPresenter<MCreditQaContact.View> implements MCreditQaContact.Presenter {

    @Override
    public void getCreditIsProtection() {
        addSubscribe(
                HttpUtil.get().getCreditIsProtection(new Object(), bean -> mView.getCreditIsProtectionSuccess(bean), t -> {
                    mView.getCreditIsProtectionFailed();
                })
        );

    }
}
