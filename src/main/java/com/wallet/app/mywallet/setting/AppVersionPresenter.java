/*
 * Asks the server for version information for an app key and phone type through getAppVersion2.
 * The response bean goes to checkVersionSuccess, or the failure message goes to error.
 * buildVersionRequest fills in the request bean, and the subscription is registered with
 * addSubscribe.
 */
package com.wallet.app.mywallet.setting;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.AppVersionReqBean;
import com.wallet.app.mywallet.entity.resmodle.AppVersionResBean;

import app.wallet.api.WalletApi;
import callback.ResponseCallback;

public class AppVersionPresenter extends RxPresenter<AppVersionView> {

    public void checkVersion(String appKey, int phoneTyp) {
        addSubscribe(WalletApi.getInstance().getAppVersion2(
                buildVersionRequest(appKey, phoneTyp),
                new ResponseCallback<AppVersionResBean>() {
                    @Override
                    public void onResult(AppVersionResBean t) {
                        // The whole response bean is passed on unchanged, so deciding whether to
                        // update is left to the view.
                        mView.checkVersionSuccess(t);
                    }
                },
                new ResponseCallback<Throwable>() {
                    @Override
                    public void onResult(Throwable tr) {
                        // Only the Throwable's message is forwarded, and it may be null.
                        mView.error(tr.getMessage());
                    }
                }
        ));
    }

    /**
     * Copies both arguments into a new AppVersionReqBean; no checks are made on them.
     */
    private AppVersionReqBean buildVersionRequest(String appKey, int phoneTyp) {
        AppVersionReqBean reqBean = new AppVersionReqBean();
        reqBean.setAppKey(appKey);
        reqBean.setPhoneTyp(phoneTyp);
        return reqBean;
    }
}
