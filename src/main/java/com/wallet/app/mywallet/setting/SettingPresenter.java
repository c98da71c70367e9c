/*
 * Runs the settings version check. It builds an AppVersionReqBean from the caller's key and device
 * type, then passes it to HttpUtil's getAppVersion together with a success action and a failure
 * action. The returned subscription is registered through RxPresenter's addSubscribe. The success
 * action hands the response to the view unchanged, and the failure action passes on only the
 * throwable's message.
 */
package com.wallet.app.mywallet.setting;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.AppVersionReqBean;
import com.wallet.app.mywallet.entity.resmodle.AppVersionResBean;
import com.wallet.app.mywallet.http.HttpUtil;

import rx.functions.Action1;

public class SettingPresenter extends RxPresenter<SettingContact.View> implements SettingContact.Presenter {
    @Override
    public void checkVersion(String appKey,int deviceType) {
        addSubscribe(HttpUtil.get().getAppVersion(getAppAppVersionBody(appKey,deviceType), new Action1<AppVersionResBean>() {
            @Override
            public void call(AppVersionResBean appVersionResBean) {
                mView.checkVersionSuccess(appVersionResBean);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Throwable.getMessage can return null, so error may receive null instead of text.
                mView.error(throwable.getMessage());
            }
        }));
    }

    private AppVersionReqBean getAppAppVersionBody(String appKye, int phoneType) {
        AppVersionReqBean appVersionReqBean = new AppVersionReqBean();
        appVersionReqBean.setAppKey(appKye);
        // The deviceType given to checkVersion reaches the request through setPhoneTyp; no other
        // field is set besides the app key.
        appVersionReqBean.setPhoneTyp(phoneType);
        return appVersionReqBean;
    }
}
