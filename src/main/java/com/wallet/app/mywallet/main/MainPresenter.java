/*
 * Runs the main screen's server requests, covering bills, credit, messages, uploads, job and
 * calendar data, version checks and account state. Each public method sends one request through a
 * WalletApi call and hands the subscription to addSubscribe. The outcome is routed to the MainView
 * held in mView, usually as a success method and an error method that carries the throwable's
 * message. Some outcomes never reach the view: the version check only stores its result in
 * DataResourceCache, tracking ignores both outcomes, and a failed addUserTextMsg is dropped.
 * Requests are built inline or by private builders, and the class holds no fields of its own.
 */
package com.wallet.app.mywallet.main;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.AppInfoReqBean;
import com.wallet.app.mywallet.entity.reqmodle.AppVersionReqBean;
import com.wallet.app.mywallet.entity.reqmodle.CheckDeviceMobileReq;
import com.wallet.app.mywallet.entity.reqmodle.GetCurrentJobInfoReqBean;
import com.wallet.app.mywallet.entity.reqmodle.GetRetrunFeeListReqBean;
import com.wallet.app.mywallet.entity.reqmodle.GetUserMsgInfoReqBean;
import com.wallet.app.mywallet.entity.reqmodle.GetZxxClockMonthDetailReqBean;
import com.wallet.app.mywallet.entity.reqmodle.MessageReqBean;
import com.wallet.app.mywallet.entity.reqmodle.SendCreditMsgReqBean;
import com.wallet.app.mywallet.entity.reqmodle.UploadIDCardReqBean;
import com.wallet.app.mywallet.entity.reqmodle.WeekBillReqBean;
import com.wallet.app.mywallet.entity.reqmodle.XxcAppDataTrackReq;
import com.wallet.app.mywallet.entity.resmodle.AddUserTextMsgResBean;
import com.wallet.app.mywallet.entity.resmodle.AppInfoResBean;
import com.wallet.app.mywallet.entity.resmodle.AppVersionResBean;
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
import com.wallet.app.mywallet.utils.DataResourceCache;

import app.util.AppInfo;

import app.wallet.api.WalletApi;

import callback.ResponseCallback;

public class MainPresenter extends RxPresenter<MainView> {

    /**
     * The int argument is stored as userId. launchSys is fixed at 1, and the client version comes
     * from AppInfo.getVersionName().
     */
    private GetUserMsgInfoReqBean buildUserMsgInfoReq(int Usertype) {
        GetUserMsgInfoReqBean request = new GetUserMsgInfoReqBean();
        request.setUserId(Usertype);
        request.setLaunchSys(1);
        request.setClientVer(AppInfo.getVersionName());
        return request;
    }

    /**
     * Parameters come end first, then start, the same order getCalendarSignList uses, so swapping
     * them at a call site reverses the range sent.
     */
    private GetZxxClockMonthDetailReqBean buildClockMonthDetailReq(String endDt, String startDt) {
        GetZxxClockMonthDetailReqBean request = new GetZxxClockMonthDetailReqBean();
        request.setEndDt(endDt);
        request.setStartDt(startDt);
        return request;
    }

    private void onCheckDeviceMobileSuccess(CheckDeviceMobileRsp bean) {
        mView.checkDeviceMobileSuccess(bean);
    }

    private void onCheckDeviceMobileError(Throwable error) {
        mView.checkDeviceMobileFailed(error.getMessage());
    }

    /**
     * Static and view-free: a successful version check only replaces the version held in the
     * DataResourceCache singleton, so nothing changes on screen.
     */
    private static void cacheAppVersion(AppVersionResBean bean) {
        DataResourceCache.getInstance().setAppVersion(bean);
    }

    /**
     * Only the failure side of the version check reaches the view, through the shared error
     * method.
     */
    private void onVersionError(Throwable error) {
        mView.error(error.getMessage());
    }

    private void onCalendarSignListSuccess(GetZxxClockMonthDetailResBean bean) {
        mView.getCalendarSignListSuccess(bean);
    }

    private void onCalendarSignListError(Throwable error) {
        mView.getCalendarSignListError(error.getMessage());
    }

    private void onCurrentJobInfoSuccess(GetCurrentJobInfoResBean bean) {
        mView.getCurrentJobInfoSuccess(bean);
    }

    private void onCurrentJobInfoError(Throwable error) {
        mView.getCurrentJobInfoError(error.getMessage());
    }

    private AppVersionReqBean buildAppVersionReq(String tradChannel, int phoneTyp) {
        AppVersionReqBean request = new AppVersionReqBean();
        request.setAppKey(tradChannel);
        request.setPhoneTyp(phoneTyp);
        return request;
    }

    /**
     * Direction, offset and message id are passed through unchanged. The server decides how they
     * page the list.
     */
    private MessageReqBean buildMessageReq(int msgDirection, int msgOffset, int userMsgId) {
        MessageReqBean messageReqBean = new MessageReqBean();
        messageReqBean.setMsgDirection(msgDirection);
        messageReqBean.setMsgOffset(msgOffset);
        messageReqBean.setUserMsgId(userMsgId);
        return messageReqBean;
    }

    /**
     * The request carries only the front-side image URL.
     */
    private UploadIDCardReqBean buildUploadIdCardReq(String cardFrontUrl) {
        UploadIDCardReqBean request = new UploadIDCardReqBean();
        request.setIDCardFrontUrl(cardFrontUrl);
        return request;
    }

    /**************************************************** tool START ****************************************************/

    public void getWeekBill() {
        // The request bean is sent with no fields set.
        WeekBillReqBean weekBillReqBean = new WeekBillReqBean();
        addSubscribe(WalletApi.getInstance().getWeekBill2(weekBillReqBean,
                new ResponseCallback<WeekBillResBean>() {
                    @Override
                    public void onResult(WeekBillResBean weekBillResBean) {
                        mView.getWeekBillSuccess(weekBillResBean);
                    }
                },
                new ResponseCallback<Throwable>() {
                    @Override
                    public void onResult(Throwable throwable) {
                        mView.error(throwable.getMessage());
                    }
                }));
    }

    /**
     * The two ints go straight into the SendCreditMsgReqBean constructor. The response object is
     * ignored, and the view only hears success or failure through methods with no arguments.
     */
    public void sendCreditMsg(int user_credit_id, int credit_score_change) {
        addSubscribe(WalletApi.getInstance().sendCreditMsg2(new SendCreditMsgReqBean(user_credit_id, credit_score_change),
                new ResponseCallback<Object>() {
                    @Override
                    public void onResult(Object object) {

                        mView.sendCreditMsgSuccess();
                    }
                },
                new ResponseCallback<Throwable>() {
                    @Override
                    public void onResult(Throwable throwable) {
                        mView.sendCreditMsgFailed();
                    }
                }));
    }

    /**
     * The server's string response is dropped, and the view only learns that the upload succeeded.
     */
    public void uploadIdCard(String cardFrontUrl) {
        addSubscribe(WalletApi.getInstance().
                uploadIDCard2(buildUploadIdCardReq(cardFrontUrl),
                new ResponseCallback<String>() {
                    @Override
                    public void onResult(String string) {
                        mView.uploadSuccess();
                    }
                },
                new ResponseCallback<Throwable>() {
                    @Override
                    public void onResult(Throwable throwable) {
                        mView.uploadError(throwable.getMessage());
                    }
                }));
    }

    /**
     * Both tracking handlers are empty, so the result of trackAppData is discarded either way.
     */
    private static void onTrackSuccess(Object object) {

    }
    
    private static void onTrackError(Throwable throwable) {

    }

    /**
     * The view is never notified: this call is fire-and-forget from the screen's point of view.
     */
    public void trackAppData(int NTeacherReqID) {
        addSubscribe(WalletApi.getInstance().trackAppData(new XxcAppDataTrackReq(NTeacherReqID),
                result -> onTrackSuccess(result),
                throwable -> onTrackError(throwable)));
    }

    /**
     * The request body is built from the AddUserTextMsgResBean class, and the same type is
     * declared as the response.
     */
    public void addUserTextMsg(int userMsgType, int applyId) {
        addSubscribe(WalletApi.getInstance().
                addUserTextMsg2(new AddUserTextMsgResBean(userMsgType, applyId),
                new ResponseCallback<AddUserTextMsgResBean>() {
                    @Override
                    public void onResult(AddUserTextMsgResBean addUserTextMsgResBean) {
                        mView.addUserTextMsgSuccess();
                    }
                },
                new ResponseCallback<Throwable>() {
                    // Failures are swallowed, so the view hears only about success and no callback
                    // runs on error.
                    @Override
                    public void onResult(Throwable throwable) {
                        // 失败时不做处理
                    }
                }));
    }

    /**
     * The current mobile number and device id form the request, and the response object goes to
     * the view unchanged.
     */
    public void checkDeviceMobile(String currentMobile, String deviceID) {
        addSubscribe(WalletApi.getInstance().checkDeviceMobile2(new CheckDeviceMobileReq(currentMobile, deviceID),
                rsp -> onCheckDeviceMobileSuccess(rsp),
                throwable -> onCheckDeviceMobileError(throwable)));
    }

    /**
     * Same request shape as LoginPresenter.checkVersion, but success goes to cacheAppVersion
     * instead of the view.
     */
    public void checkVersion(String tradChannel, int phoneTyp) {
        addSubscribe(WalletApi.getInstance().getAppVersion2(buildAppVersionReq(tradChannel, phoneTyp),
                bean -> cacheAppVersion(bean),
                error -> onVersionError(error)));
    }

    /**
     * 支付宝注册
     */
    public void getAlipayUserRegister() {
        // A bare Object is sent as the request body. On failure the throwable is ignored, and the
        // view shows fixed text saying the feature is unavailable and asking the user to upload a
        // photo.
        addSubscribe(WalletApi.getInstance().getAlipayUserRegister2(new Object(),
                new ResponseCallback<GetAlipayUserRegisterRsp>() {
                    @Override
                    public void onResult(GetAlipayUserRegisterRsp bean) {
                        mView.getAlipayUserRegisterSuccess(bean);
                    }
                },
                new ResponseCallback<Throwable>() {
                    @Override
                    public void onResult(Throwable throwable) {
                        mView.showError("暂无法使用，请拍照上传");
                    }
                }));
    }

    public void getAppInfo() {
        // A new empty AppInfoReqBean is sent, so the request carries no parameters.
        addSubscribe(WalletApi.getInstance().getAppInfo2(new AppInfoReqBean(),
                new ResponseCallback<AppInfoResBean>() {
                    @Override
                    public void onResult(AppInfoResBean bean) {
                        mView.getAppInfoSuccess(bean);
                    }
                },
                new ResponseCallback<Throwable>() {
                    @Override
                    public void onResult(Throwable throwable) {
                        mView.getAppInfoError(throwable.getMessage());
                    }
                }));
    }

    public void getCurrentJobInfo() {
        // The request bean is sent empty, and the outcome goes through the private
        // onCurrentJobInfo handlers.
        addSubscribe(WalletApi.getInstance().getCurrentJobInfo2(new GetCurrentJobInfoReqBean(),
                bean -> onCurrentJobInfoSuccess(bean),
                error -> onCurrentJobInfoError(error)));
    }

    public void getMayComplainState() {
        // A bare Object is the request body. Success and the error message each go to their own
        // view method.
        addSubscribe(WalletApi.getInstance().getMayComplainState2(new Object(),
                new ResponseCallback<GetMayComplainStateRes>() {
                    @Override
                    public void onResult(GetMayComplainStateRes bean) {
                        mView.getMayComplainStateSuccess(bean);
                    }
                },
                new ResponseCallback<Throwable>() {
                    @Override
                    public void onResult(Throwable throwable) {
                        mView.getMayComplainStateError(throwable.getMessage());
                    }
                }));
    }

    public void getCalendarSignList(String endDt, String startDt) {
        // Both dates are passed through as strings without checks, and the outcome goes through
        // the onCalendarSignList handlers.
        addSubscribe(WalletApi.getInstance().getZxxClockMonthDetail2(buildClockMonthDetailReq(endDt, startDt),
                bean -> onCalendarSignListSuccess(bean),
                error -> onCalendarSignListError(error)));
    }

    public void loadMessageList(int msgDirection, int msgOffset, int userMsgId) {
        // Success delivers the whole MessageResBean, while failure goes to the shared error method
        // rather than a list-specific one.
        addSubscribe(WalletApi.getInstance().getMessageList2(buildMessageReq(msgDirection, msgOffset, userMsgId),
                new ResponseCallback<MessageResBean>() {
                    @Override
                    public void onResult(MessageResBean bean) {
                        mView.getMessageList(bean);
                    }
                },
                new ResponseCallback<Throwable>() {
                    @Override
                    public void onResult(Throwable throwable) {
                        mView.error(throwable.getMessage());
                    }
                }));
    }

    /**
     * 获取退费列表
     */
    public void getRetrunFeeList() {
        // On failure the view is told only that the request failed; the message is dropped.
        addSubscribe(WalletApi.getInstance().getRetrunFeeList2(new GetRetrunFeeListReqBean(),
                new ResponseCallback<GetRetrunFeeListResBean>() {
                    @Override
                    public void onResult(GetRetrunFeeListResBean bean) {
                        mView.getRetrunFeeListSuccess(bean);
                    }
                },
                new ResponseCallback<Throwable>() {
                    @Override
                    public void onResult(Throwable throwable) {
                        mView.getRetrunFeeListError();
                    }
                }));
    }

    public void getUserCredit() {
        // A bare Object is the request body. Failure reaches the view with no message.
        addSubscribe(WalletApi.getInstance().getUserCredit2(new Object(),
                new ResponseCallback<GetUserCreditRseBean>() {
                    @Override
                    public void onResult(GetUserCreditRseBean bean) {
                        mView.getUserCreditSuccess(bean);
                    }
                },
                new ResponseCallback<Throwable>() {
                    @Override
                    public void onResult(Throwable throwable) {
                        mView.getUserCreditFailed();
                    }
                }));
    }

    public void getUserMsgInfo(int UserType) {
        // The only public method that uses a private builder carrying a client version, and it
        // reports through its own success and error pair.
        addSubscribe(WalletApi.getInstance().getUserMsgInfo(buildUserMsgInfoReq(UserType),
                new ResponseCallback<GetUserMsgInfoResBean>() {
                    @Override
                    public void onResult(GetUserMsgInfoResBean bean) {
                        mView.getUserMsgInfoSuccess(bean);
                    }
                },
                new ResponseCallback<Throwable>() {
                    @Override
                    public void onResult(Throwable throwable) {
                        mView.getUserMsgInfoError(throwable.getMessage());
                    }
                }));
    }

    /**************************************************** tool END ****************************************************/
}
