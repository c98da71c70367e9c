/*
 * Fetches app info by sending a newly built AppInfoReqBean, with no fields set, through
 * getAppInfo2. The response bean goes to getAppInfoSuccess, or the failure message goes to error.
 */
package com.wallet.app.mywallet.setting.introduce;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.AppInfoReqBean;
import com.wallet.app.mywallet.entity.resmodle.AppInfoResBean;

import app.wallet.api.WalletApi;

public class AppInfoPresenter extends RxPresenter<AppInfoView> {

    public void getAppInfo() {
        WalletApi api = WalletApi.getInstance();
        AppInfoReqBean reqBean = new AppInfoReqBean();
        // The subscription is registered with addSubscribe.
        addSubscribe(api.getAppInfo2(reqBean,this::onAppInfoSuccess,this::onAppInfoError));
    }

    private void onAppInfoSuccess(AppInfoResBean o) {
        mView.getAppInfoSuccess(o);
    }

    private void onAppInfoError(Throwable e) {
        mView.error(e.getMessage());
    }
}
