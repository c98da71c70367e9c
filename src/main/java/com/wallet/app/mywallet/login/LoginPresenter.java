/*
 * Runs the login screen's server calls: requesting an SMS code after a captcha, logging in with
 * that code, one-key login, checking an ID card and checking the app version. Each public method
 * builds a request bean in a private builder, passes it to the matching WalletApi call with a
 * success lambda and an error lambda, and hands the returned subscription to addSubscribe. The
 * callbacks forward the result, or the throwable's message, to the LoginView held in mView. Both
 * login variants report through the same getLoginInfoSuccess and getLoginInfoError pair. The class
 * keeps no fields of its own.
 */
package com.wallet.app.mywallet.login;

import com.google.gson.Gson;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.AppVersionReqBean;
import com.wallet.app.mywallet.entity.reqmodle.IDCardCheckReqBean;
import com.wallet.app.mywallet.entity.reqmodle.LoginReqBean;
import com.wallet.app.mywallet.entity.reqmodle.OneKeyReq;
import com.wallet.app.mywallet.entity.reqmodle.PinNumReqBean;
import com.wallet.app.mywallet.entity.resmodle.AppVersionResBean;
import com.wallet.app.mywallet.entity.resmodle.IDCardCheckResBean;
import com.wallet.app.mywallet.entity.resmodle.LoginResBean;
import com.wallet.app.mywallet.entity.resmodle.PinNumRspBean;

import app.wallet.api.WalletApi;

public class LoginPresenter extends RxPresenter<LoginView> {
    /**
     * The trade channel string is stored as the request's appKey.
     */
    private AppVersionReqBean buildAppVersionReq(String tradChannel, int phoneTyp) {
        AppVersionReqBean request = new AppVersionReqBean();
        request.setAppKey(tradChannel);
        request.setPhoneTyp(phoneTyp);
        return request;
    }

    /**
     * The login platform is fixed at 103, the same constant the other builders put in platType.
     */
    private IDCardCheckReqBean buildIdCardCheckReq(String mobile, String iDCardNum, String deviceID) {
        IDCardCheckReqBean idCardCheckreqBean = new IDCardCheckReqBean();
        idCardCheckreqBean.setDeviceID(deviceID);
        idCardCheckreqBean.setiDCardNum(iDCardNum);
        idCardCheckreqBean.setLoginPlate(103);
        idCardCheckreqBean.setMobile(mobile);
        return idCardCheckreqBean;
    }

    /**
     * Code login uses loginType 0 and carries the mobile number and SMS code. The one-key builder
     * below uses loginType 1 and sends neither.
     */
    private Object buildLoginReq( String mobile, String mobileVCode, String deviceID, boolean isNeedRegAgain) {
        LoginReqBean loginReqBean = new LoginReqBean();
        loginReqBean.setMobile(mobile);
        loginReqBean.setMobileVCode(mobileVCode);
        loginReqBean.setDeviceID(deviceID);
        loginReqBean.setNeedRegAgain(isNeedRegAgain);
        loginReqBean.setPlatType(103);
        loginReqBean.setLoginType(0);
        return loginReqBean;
    }

    /**
     * Instead of a mobile number and code, Gson serializes the whole OneKeyReq to a JSON string
     * and sends it in secretFree, with loginType 1 and SYType 1.
     */
    private Object buildOneKeyLoginReq(OneKeyReq oneKeyReq, String deviceID, boolean isNeedRegAgain) {
        LoginReqBean loginReqBean = new LoginReqBean();
        loginReqBean.setDeviceID(deviceID);
        loginReqBean.setNeedRegAgain(isNeedRegAgain);
        loginReqBean.setPlatType(103);
        loginReqBean.setLoginType(1);
        loginReqBean.setSecretFree(new Gson().toJson(oneKeyReq));
        loginReqBean.setSYType(1);
        return loginReqBean;
    }

    /**
     * sceneId and captchaVerifyParam have the same shape as the two extras CaptchaActivity returns
     * on success.
     */
    private Object buildPinNumReq( String phoneNum, String sceneId, String captchaVerifyParam) {
        PinNumReqBean pinNumReqBean = new PinNumReqBean();
        pinNumReqBean.setMobile(phoneNum);
        pinNumReqBean.setPlatType(103);
        pinNumReqBean.setSceneId(sceneId);
        pinNumReqBean.setCaptchaVerifyParam(captchaVerifyParam);
        return pinNumReqBean;
    }
    /**************************************************** buildReq  END ****************************************************/

    /**************************************************** onCallBack START ****************************************************/
    private void onCheckVersionSuccess(AppVersionResBean result) {
        mView.checkVersionSuccess(result);
    }

    /**
     * A failed version check goes to the view's generic error method, not to a dedicated one.
     */
    private void onCheckVersionError(Throwable throwable) {
        mView.error(throwable.getMessage());
    }

    /**
     * This forwards to the same view methods as code login, so the view cannot tell which login
     * path produced the result.
     */
    private void onOneKeyLoginSuccess(LoginResBean result) {
        mView.getLoginInfoSuccess(result);
    }

    private void onOneKeyLoginError(Throwable throwable) {
        mView.getLoginInfoError(throwable.getMessage());
    }

    private void onGetLoginInfoSuccess(LoginResBean result) {
        mView.getLoginInfoSuccess(result);
    }

    private void onGetLoginInfoError(Throwable throwable) {
        mView.getLoginInfoError(throwable.getMessage());
    }

    private void onGetCodeSuccess(PinNumRspBean result) {
        // Only the mobileVCode field of the response reaches the view.
        mView.getCodeSuccess(result.getMobileVCode());
    }

    /**
     * getMessage() may be null, and it is passed on to the view unchanged.
     */
    private void onGetCodeError(Throwable throwable) {
        mView.getCodeError(throwable.getMessage());
    }

    private void onCheckIdCardSuccess(IDCardCheckResBean result) {
        mView.checkIDCardSuccess(result);
    }

    private void onCheckIdCardError(Throwable error) {
        mView.checkIDCardError(error.getMessage());
    }
    /**************************************************** onCallBack END ****************************************************/

    /**************************************************** tool start ****************************************************/
    public void getCode(String phoneNum, String sceneId, String captchaVerifyParam) {
        // The request carries the captcha outcome, so this is meant to run after CaptchaActivity
        // returns RESULT_OK.
        addSubscribe(WalletApi.getInstance().getPinCode2(buildPinNumReq(phoneNum, sceneId, captchaVerifyParam),
                result -> onGetCodeSuccess(result),
                throwable -> onGetCodeError(throwable)));
    }

    /**
     * code is sent as mobileVCode. isNeedRegAgain is copied into the request unchanged.
     */
    public void login(String phoneNum, String code, String deviceID, boolean isNeedRegAgain) {
        addSubscribe(WalletApi.getInstance().getLoginInfo2(buildLoginReq(phoneNum, code, deviceID, isNeedRegAgain),
                result -> onGetLoginInfoSuccess(result),
                throwable -> onGetLoginInfoError(throwable)));
    }

    /**
     * This uses the same getLoginInfo2 endpoint as login, differing only in the request body that
     * buildOneKeyLoginReq produces.
     */
    public void oneKeyLogin(OneKeyReq oneKeyReq, String deviceID, boolean isNeedRegAgain) {
        addSubscribe(WalletApi.getInstance().getLoginInfo2(buildOneKeyLoginReq(oneKeyReq, deviceID, isNeedRegAgain),
                result -> onOneKeyLoginSuccess(result),
                throwable -> onOneKeyLoginError(throwable)));
    }

    /**
     * The phone number, ID number and device id go into the request together with the fixed login
     * platform 103.
     */
    public void checkIDCard(String phoneNum, String iDNum, String deviceID) {
        addSubscribe(WalletApi.getInstance().checkIDCard2(buildIdCardCheckReq(phoneNum, iDNum, deviceID),
                result -> onCheckIdCardSuccess(result),
                throwable -> onCheckIdCardError(throwable)));
    }

    /**
     * The request matches MainPresenter.checkVersion, but here the response goes to the view
     * instead of to a cache.
     */
    public void checkVersion(String TradChannels, int phoneTyp) {
        addSubscribe(WalletApi.getInstance().getAppVersion2(buildAppVersionReq(TradChannels, phoneTyp),
                result -> onCheckVersionSuccess(result),
                throwable -> onCheckVersionError(throwable)));
    }
    /**************************************************** tool end ****************************************************/
}
