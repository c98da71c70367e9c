/*
 * Receives the app-info response bean on success, or an error message string on failure.
 */
package com.wallet.app.mywallet.setting.introduce;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.AppInfoResBean;

interface AppInfoView extends BaseView {

    void getAppInfoSuccess(AppInfoResBean appInfoResBean);

    void error(String error);
}
