/*
 * Receives a version-check result as the full response bean, or a failure message string.
 */
package com.wallet.app.mywallet.setting;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.AppVersionResBean;

interface AppVersionView extends BaseView {

    void checkVersionSuccess(AppVersionResBean resBean);

    void error(String e);
}
