/*
 * Sends the request through collectUserApps2 on the WalletApi singleton and registers the returned
 * subscription with addSubscribe. Any result object is reported as success and any Throwable as
 * failure.
 */
package com.wallet.app.mywallet.service;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.CollectUserAppsReqBean;

import app.wallet.api.WalletApi;
import callback.ResponseCallback;

public class CollectUserAppsPresenterImpl extends RxPresenter<CollectUserAppsView> implements CollectUserAppsPresenter {

    @Override
    public void collectUserApps(CollectUserAppsReqBean reqBean) {
        addSubscribe(WalletApi.getInstance().collectUserApps2(reqBean, new ResponseCallback<Object>() {
            @Override
            public void onResult(Object t) {
                // The response object is ignored; only its arrival matters.
                mView.collectUserAppsSuccess();
            }
        }, new ResponseCallback<Throwable>() {
            @Override
            public void onResult(Throwable tr) {
                // The Throwable is dropped, so the view gets no error detail.
                mView.collectUserAppsFailed();
            }
        }));
    }
}
