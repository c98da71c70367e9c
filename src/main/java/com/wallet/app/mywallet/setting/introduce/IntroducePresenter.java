/*
 * Fetches app info by passing a newly constructed AppInfoReqBean, with no setters called, to
 * HttpUtil's getAppInfo. The response or the throwable's message goes to the view, and the call is
 * registered with addSubscribe.
 */
package com.wallet.app.mywallet.setting.introduce;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.AppInfoReqBean;
import com.wallet.app.mywallet.http.HttpUtil;

public class IntroducePresenter extends RxPresenter<IntroduceContact.View> implements IntroduceContact.Presenter{
    @Override
    public void getAppInfo() {
        addSubscribe(HttpUtil.get().getAppInfo(new AppInfoReqBean(),
                appInfoResBean-> mView.getAppInfoSuccess(appInfoResBean),
                throwable -> mView.error(throwable.getMessage())));
    }
}
