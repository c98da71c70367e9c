/*
 * Declares the login screen's contract as two nested interfaces. The View receives one callback
 * per outcome and exposes a Context. The Presenter is typed on that View through BasePresenter,
 * and its request methods take mobile numbers, codes, device IDs and version keys.
 */
package com.wallet.app.mywallet.login;

import android.content.Context;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.reqmodle.OneKeyReq;
import com.wallet.app.mywallet.entity.resmodle.AppVersionResBean;
import com.wallet.app.mywallet.entity.resmodle.IDCardCheckResBean;
import com.wallet.app.mywallet.entity.resmodle.LoginResBean;

public class LoginContact {
    /**
     * Has no access modifier, so it is package-private and only classes in this package can
     * implement or name it.
     */
    interface View extends BaseView {
        void getLoginInfoSuccess(LoginResBean bean);

        void getLoginInfoError(String errorMsg);

        void getCodeSuccess(String code);

        void getCodeError(String errorMsg);

        void checkIDCardSuccess(IDCardCheckResBean bean);

        void checkIDCardError(String errorMsg);

        void checkVersionSuccess(AppVersionResBean bean);

        void error(String errorMsg);

        Context getContext();
    }

    interface Presenter extends BasePresenter<View> {
        void getLoginInfo(String mobile, String mobileVCode, String deviceID,
                          boolean needRegAgain);

        /**
         * Takes the same deviceID and needRegAgain pair as getLoginInfo, with the mobile and code
         * replaced by a single OneKeyReq.
         */
        void oneKeyLogin(OneKeyReq oneKeyReq, String deviceID, boolean needRegAgain);

        void getCode(String mobile);

        void checkIDCard(String mobile, String iDCardNum, String deviceID);

        void checkVersion(String appKey, int phoneTyp);
    }


}
