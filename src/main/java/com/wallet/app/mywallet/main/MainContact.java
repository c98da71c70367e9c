/*
 * Declares the main screen's contract with the same two interfaces as the login contract. The View
 * holds callbacks for bills, job info, calendar sign-ins, messages, return fees, credit score,
 * complaint state, device checks, upload URLs and Alipay registration. The Presenter is typed on
 * that View, and its methods take the matching request parameters. Some outcomes have a dedicated
 * failure callback, while others have only the shared error method or no failure method at all.
 */
package com.wallet.app.mywallet.main;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.AppInfoResBean;
import com.wallet.app.mywallet.entity.resmodle.CheckDeviceMobileRsp;
import com.wallet.app.mywallet.entity.resmodle.GetAlipayUserRegisterRsp;
import com.wallet.app.mywallet.entity.resmodle.GetCurrentJobInfoResBean;
import com.wallet.app.mywallet.entity.resmodle.GetMayComplainStateRes;
import com.wallet.app.mywallet.entity.resmodle.GetRetrunFeeListResBean;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRsp;
import com.wallet.app.mywallet.entity.resmodle.GetUserCreditRseBean;
import com.wallet.app.mywallet.entity.resmodle.GetUserMsgInfoResBean;
import com.wallet.app.mywallet.entity.resmodle.GetZxxClockMonthDetailResBean;
import com.wallet.app.mywallet.entity.resmodle.MessageResBean;
import com.wallet.app.mywallet.entity.resmodle.WeekBillResBean;

public class MainContact {
    /**
     * Package-private like its Presenter, so implementations must live in this package.
     */
    interface View extends BaseView {

        void uploadSuccess();

        void uploadError(String message);

        void getWeekBillSuccess(WeekBillResBean bean);

        void error(String message);

        void getCurrentJobInfoSuccess(GetCurrentJobInfoResBean bean);

        void getCurrentJobInfoError(String message);

        void getCalendarSignListSuccess(GetZxxClockMonthDetailResBean bean);

        void getCalendarSignListError(String message);

        void getAppInfoSuccess(AppInfoResBean bean);

        void getAppInfoError(String message);

        /**
         * Unlike its neighbours, it has no Success suffix and no paired failure callback.
         */
        void getMessageList(MessageResBean messageResBean);

        void getUserMsgInfoSuccess(GetUserMsgInfoResBean bean);
        void getUserMsgInfoError(String errorMsg);

        void addUserTextMsgSuccess();

        //领取返费金额记录
        void getRetrunFeeListSuccess(GetRetrunFeeListResBean data);
        /**
         * Carries no message, unlike the String-taking failure callbacks around it.
         */
        void getRetrunFeeListError();

        //获取用户学信分
        void getUserCreditSuccess(GetUserCreditRseBean creditRseBean);
        void getUserCreditFailed();

        //发送学信分验证提示或命中提醒
        void sendCreditMsgSuccess();
        void sendCreditMsgFailed();

        //获取可投诉记录状态
        void getMayComplainStateSuccess(GetMayComplainStateRes res);
        void getMayComplainStateError(String errorMsg);

        void checkDeviceMobileSuccess(CheckDeviceMobileRsp rsp);
        void checkDeviceMobileFailed(String msg);


        void getAliyunUploadFileUrlsSuccess(GetUploadFileUrlsRsp rsp);


        void getAlipayUserRegisterSuccess(GetAlipayUserRegisterRsp rsp);


    }

    interface Presenter extends BasePresenter<View> {

        void getWeekBill();

        void upload(String idCardFrontUrl);

        void getCurrentJobInfo();

        /**
         * endDate comes before startDate in the parameter order, so callers passing a range must
         * swap the natural order.
         */
        void getCalendarSignList(String endDate, String startDate);

        void getAppInfo();

        /**
         * The explicit public modifier changes nothing, since interface methods are implicitly
         * public.
         */
        public void getMessageList(int msgDirection, int msgOffse,
                                   int userMsgId);

        public void getUserMsgInfo(int userId);

        public void addUserTextMsg(int userId, int msgType);
        void getRetrunFeeList();
        void getUserCredit();
        void sendCreditMsg(int type, int isShowMsg);
        void getMayComplainState();
        /**
         * Has no matching result callback in this View, and neither do getMbrRepayPlan,
         * getMbrInsurance and checkVersion.
         */
        void xxcAppDataTrack(int result);
        void getMbrRepayPlan();
        void getMbrInsurance();
        void checkVersion(String appKey, int phoneTyp);

        void checkDeviceMobile(String mobile,String deviceId);

        void getAliyunUploadFileUrls(int fileType,int photoCount,String mobile);

        void getAlipayUserRegister();
    }
}
