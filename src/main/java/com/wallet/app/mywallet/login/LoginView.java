/*
 * Lists the callbacks LoginPresenter delivers to the login screen, mostly as a success and error
 * pair for each request, with errors passed as message strings. Both login flows share the
 * getLoginInfo pair, and a failed version check arrives through error.
 */
package com.wallet.app.mywallet.login;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.AppVersionResBean;
import com.wallet.app.mywallet.entity.resmodle.IDCardCheckResBean;
import com.wallet.app.mywallet.entity.resmodle.LoginResBean;

interface LoginView extends BaseView {

    void checkVersionSuccess(AppVersionResBean appVersionResBean);

    void error(String error);

    void getLoginInfoSuccess(LoginResBean loginResBean);

    void getLoginInfoError(String error);

    /**
     * Receives only the code field extracted from the response, not the whole response.
     */
    void getCodeSuccess(String mobileVCode);

    void getCodeError(String error);

    void checkIDCardSuccess(IDCardCheckResBean bean);

    void checkIDCardError(String error);
}
