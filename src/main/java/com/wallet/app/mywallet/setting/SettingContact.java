/*
 * Declares the contract for the settings version check: the presenter takes an app key and an int
 * device type, and the view receives an AppVersionResBean or an error message.
 */
package com.wallet.app.mywallet.setting;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.AppVersionResBean;

public class SettingContact {
    interface View extends BaseView {
        void checkVersionSuccess(AppVersionResBean resBean);
        void error(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void checkVersion(String appKey,int deviceType);
    }
}
