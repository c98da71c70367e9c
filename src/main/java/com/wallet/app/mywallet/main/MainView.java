/*
 * Lists the callbacks MainPresenter delivers to the main screen. Most requests get a success
 * method and an error method that takes a message string. Credit messages, refund list and user
 * credit report failure with no argument. Week bill, message list and version check fail through
 * the shared error method.
 */
package com.wallet.app.mywallet.main;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.AppInfoResBean;
import com.wallet.app.mywallet.entity.resmodle.CheckDeviceMobileRsp;
import com.wallet.app.mywallet.entity.resmodle.GetAlipayUserRegisterRsp;
import com.wallet.app.mywallet.entity.resmodle.GetCurrentJobInfoResBean;
import com.wallet.app.mywallet.entity.resmodle.GetMayComplainStateRes;
import com.wallet.app.mywallet.entity.resmodle.GetRetrunFeeListResBean;
import com.wallet.app.mywallet.entity.resmodle.GetUserCreditRseBean;
import com.wallet.app.mywallet.entity.resmodle.GetUserMsgInfoResBean;
import com.wallet.app.mywallet.entity.resmodle.GetZxxClockMonthDetailResBean;
import com.wallet.app.mywallet.entity.resmodle.MessageResBean;
import com.wallet.app.mywallet.entity.resmodle.WeekBillResBean;

interface MainView extends BaseView {
    void getWeekBillSuccess(WeekBillResBean result);

    void sendCreditMsgSuccess();

    void getCurrentJobInfoSuccess(GetCurrentJobInfoResBean currentJobInfoResBean);

    void sendCreditMsgFailed();

    void getCalendarSignListSuccess(GetZxxClockMonthDetailResBean bean);

    void getCalendarSignListError(String error);

    void getCurrentJobInfoError(String error);

    /**
     * Carries no payload because the presenter drops the server's response string.
     */
    void uploadSuccess();

    void uploadError(String msg);

    /**
     * Only a success callback exists here, because addUserTextMsg failures are never passed on.
     */
    void addUserTextMsgSuccess();

    void getRetrunFeeListSuccess(GetRetrunFeeListResBean bean);

    void getRetrunFeeListError();

    void checkDeviceMobileSuccess(CheckDeviceMobileRsp bean);

    void checkDeviceMobileFailed(String msg);

    /**
     * Shared failure path for week bill, message list and version check, each passing the
     * throwable's message.
     */
    void error(String error);

    /**
     * There is no matching failure method here; getAlipayUserRegister reports failure through
     * showError with fixed text.
     */
    void getAlipayUserRegisterSuccess(GetAlipayUserRegisterRsp bean);

    void getAppInfoSuccess(AppInfoResBean bean);

    void getAppInfoError(String error);

    void getUserMsgInfoSuccess(GetUserMsgInfoResBean bean);

    void getUserMsgInfoError(String error);

    void getMayComplainStateSuccess(GetMayComplainStateRes bean);

    void getMayComplainStateError(String error);

    /**
     * Called only on success; a failed message list load goes to error instead.
     */
    void getMessageList(MessageResBean messageResBean);

    void getUserCreditSuccess(GetUserCreditRseBean bean);

    void getUserCreditFailed();
}
