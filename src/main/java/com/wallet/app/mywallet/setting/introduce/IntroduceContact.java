/*
 * Declares the contract for the app introduction screen: getAppInfo takes no arguments, and the
 * view receives an AppInfoResBean or an error message.
 */
package com.wallet.app.mywallet.setting.introduce;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.AppInfoResBean;

public class IntroduceContact {
    interface View extends BaseView {
        void getAppInfoSuccess(AppInfoResBean resBean);
        void error(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void getAppInfo();
    }
}
