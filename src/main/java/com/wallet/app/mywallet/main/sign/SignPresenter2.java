/*
 * Turns sign-screen actions into WalletApi calls. Each public method builds a request where one is
 * needed, passes it to a WalletApi method with a success and a failure callback, and hands the
 * returned object to addSubscribe. The callbacks forward results to mView, the SignView this
 * presenter is bound to, which is used without a null check, so a view must be attached before any
 * callback fires. Clock-in and month-detail requests are assembled by the two private builders;
 * the other requests are built inline or replaced by a bare new Object().
 */
package com.wallet.app.mywallet.main.sign;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.GetAdDataForAppReq;
import com.wallet.app.mywallet.entity.reqmodle.GetURCObtainQuestionReq;
import com.wallet.app.mywallet.entity.reqmodle.GetWageSysTokenInfoReq;
import com.wallet.app.mywallet.entity.reqmodle.GetZxxClockMonthDetailReqBean;
import com.wallet.app.mywallet.entity.reqmodle.UploadURCQuestionStsReq;
import com.wallet.app.mywallet.entity.reqmodle.ZxxClockReqBean;
import com.wallet.app.mywallet.entity.resmodle.GetClockIsClosedInfoResBean;
import com.wallet.app.mywallet.entity.resmodle.GetCreditOnOffResBean;
import com.wallet.app.mywallet.entity.resmodle.GetURCObtainQuestionRsp;
import com.wallet.app.mywallet.entity.resmodle.GetWageSysTokenInfoRes;
import com.wallet.app.mywallet.entity.resmodle.GetZxxClockMonthDetailResBean;
import com.wallet.app.mywallet.entity.resmodle.ServerTimeResBean;
import com.wallet.app.mywallet.entity.resmodle.ZxxClockResBean;

import app.wallet.api.WalletApi;

import java.util.List;

import callback.ResponseCallback;

/**
 * Presenter for the sign screen. Every request goes through addSubscribe, and every result or
 * error is passed straight to the matching SignView method; failures pass on only the throwable's
 * message.
 */
public class SignPresenter2 extends RxPresenter<SignView> implements SignPresenter {
    /**
     * Copies the raw clock-in inputs into a ZxxClockReqBean: latitude goes to setLat, longitude to
     * setLnt, the clock type to setType, the position text to setWorkAddress and the device id to
     * setDevice. No value is checked here, so a null position or device id is passed on as it is.
     */
    private ZxxClockReqBean buildClockRequest(final double latitude,
                                              final double longitude,
                                              final int clockType,
                                              final String position,
                                              final String deviceId) {
        ZxxClockReqBean req = new ZxxClockReqBean();
        req.setLat(latitude);
        req.setLnt(longitude);
        req.setType(clockType);
        req.setWorkAddress(position);
        req.setDevice(deviceId);
        return req;
    }

    /**
     * Takes the end date first and the start date second, the same order getSignList receives them
     * in. Neither string is parsed or compared, so swapped arguments at a call site would go out
     * unnoticed.
     */
    private GetZxxClockMonthDetailReqBean buildClockMonthDetailRequest(final String end,
                                                                       final String start) {
        GetZxxClockMonthDetailReqBean req = new GetZxxClockMonthDetailReqBean();
        req.setEndDt(end);
        req.setStartDt(start);
        return req;
    }

    //获取微代发中转的tokenID
    private void onChangeTokenSuccess(GetWageSysTokenInfoRes res) {
        // Wired by method reference in changeToken, so its single parameter must stay assignable
        // from what getWageSysTokenInfo2 delivers; the response is forwarded unchanged.
        mView.getChangeTokenSuccess(res);
    }

    private void onChangeTokenFailed(final Throwable error) {
        // Only the message reaches the view; Throwable.getMessage() can return null, and
        // getChangeTokenFaild then receives null.
        mView.getChangeTokenFaild(error.getMessage());
    }

    //获取打卡的广告数据
    private void onClockAdDataSuccess(List resBean) {
        // Passes the raw List from getClockAdData's request on without checking element types or
        // size, so an empty list reaches the view too.
        this.mView.getClockAdDataSuccess(resBean);
    }

    private void onClockAdDataFailed(final Throwable error) {
        mView.getClockAdDataFailed(error.getMessage());
    }

    //获取页面广告列表
    private void onPageAdDataSuccess(List resBean) {
        // Page ad results reach this handler only through getPageAdData's method reference.
        this.mView.getPageAdDataSuccess(resBean);
    }

    private void onPageAdDataFailed(final Throwable error) {
        mView.getPageAdDataFailed(error.getMessage());
    }

    //签到
    private void onSignSuccess(final ZxxClockResBean bean) {
        // Wired to zxxClock2 in sign; the response bean goes unchanged to SignSuccess.
        mView.SignSuccess(bean);
    }

    private void onSignError(final Throwable error) {
        mView.signError(error.getMessage());
    }

    @Override
    public void getServerTime() {
        // getServerTime is the only call here that passes no request argument; its callbacks
        // forward the response or the error's message.
        addSubscribe(
                WalletApi.getInstance().getServerTime(new ResponseCallback<ServerTimeResBean>() {
                    @Override
                    public void onResult(ServerTimeResBean res) {
                        mView.getServerTimeSuccess(res);
                    }
                }, new ResponseCallback<Throwable>() {
                    @Override
                    public void onResult(Throwable res) {
                        mView.getServerTimeError(res.getMessage());
                    }
                })
        );
    }

    @Override
    public void getCreditOnOff() {
        // The request argument is a bare new Object(); the success response goes to
        // getCreditOnOffSuccess and the error message to getCreditOnOffError.
        addSubscribe(
                WalletApi.getInstance().getCreditOnOff2(new Object(),
                        new ResponseCallback<GetCreditOnOffResBean>() {
                            @Override
                            public void onResult(GetCreditOnOffResBean res) {
                                mView.getCreditOnOffSuccess(res);
                            }
                        }, new ResponseCallback<Throwable>() {
                            @Override
                            public void onResult(Throwable res) {
                                mView.getCreditOnOffError(res.getMessage());
                            }
                        })
        );
    }

    @Override
    public void getClockIsClosed() {
        // Follows the same pattern as getCreditOnOff, with the info bean or the error message
        // forwarded to the view.
        addSubscribe(
                WalletApi.getInstance().getClockIsClosedInfo2(new Object(),
                        new ResponseCallback<GetClockIsClosedInfoResBean>() {
                            @Override
                            public void onResult(GetClockIsClosedInfoResBean res) {
                                mView.getClockIsClosedInfoSuccess(res);
                            }
                        }, new ResponseCallback<Throwable>() {
                            @Override
                            public void onResult(Throwable res) {
                                mView.getClockIsClosedInfoError(res.getMessage());
                            }
                        })
        );
    }

    @Override
    public void setCreditSubsidy() {
        // Both outcomes are reduced to a signal: the response object and the throwable are
        // dropped, so the view learns only which way the call ended.
        addSubscribe(
                WalletApi.getInstance().setCreditSubsidy2(new Object(),
                        new ResponseCallback<Object>() {
                            @Override
                            public void onResult(Object res) {
                                mView.setCreditSubsidySuccess();
                            }
                        }, new ResponseCallback<Throwable>() {
                            @Override
                            public void onResult(Throwable res) {
                                mView.setCreditSubsidyError();
                            }
                        })
        );
    }

    /**
     * The questionnaire status is sent, but both callbacks are no-ops, so the view is never told
     * the outcome.
     */
    @Override
    public void uploadURCQuestionSts(final int zxxUserId,
                                     final int stayTm,
                                     final int sts) {
        // The three ints go to the constructor by position: user id, stay time, then status.
        // Reordering them would still compile, because all three are int.
        UploadURCQuestionStsReq request = new UploadURCQuestionStsReq(zxxUserId,
                stayTm,
                sts);
        addSubscribe(WalletApi.getInstance()
                .uploadURCQuestionSts2(request, SignPresenter2::ignoreResult, SignPresenter2::ignoreError));
    }

    @Override
    public void getPageAdData() {
        // Only the first argument differs from getClockAdData; the two calls are told apart by
        // which view callbacks receive the result.
        final GetAdDataForAppReq request2 = new GetAdDataForAppReq(1,
                1,
                1);
        // Results are routed by method reference to the page ad handlers, which keeps them away
        // from getClockAdDataSuccess.
        addSubscribe(
                WalletApi.getInstance().getAdDataForApp2(request2,
                        this::onPageAdDataSuccess,
                        this::onPageAdDataFailed));
    }

    @Override
    public void changeToken(final String callbackStr) {
        // The callback string is the only input to the token request; the result returns through
        // onChangeTokenSuccess or onChangeTokenFailed.
        final GetWageSysTokenInfoReq request = new GetWageSysTokenInfoReq(callbackStr);
        addSubscribe(
                WalletApi.getInstance().getWageSysTokenInfo2(request,
                        this::onChangeTokenSuccess,
                        this::onChangeTokenFailed));
    }

    @Override
    public void getURCObtainQuestion(final int zxxUserId) {
        // The user id is wrapped in a new GetURCObtainQuestionReq inline; the question response or
        // the error message goes straight to the view.
        addSubscribe(WalletApi.getInstance().getURCObtainQuestion2(new GetURCObtainQuestionReq(zxxUserId),
                new ResponseCallback<GetURCObtainQuestionRsp>() {
                    @Override
                    public void onResult(GetURCObtainQuestionRsp res) {
                        mView.getURCObtainQuestionSuccess(res);
                    }
                }, new ResponseCallback<Throwable>() {
                    @Override
                    public void onResult(Throwable res) {
                        mView.getURCObtainQuestionFailed(res.getMessage());
                    }
                }));
    }

    @Override
    public void getClockAdData() {
        final GetAdDataForAppReq request = new GetAdDataForAppReq(2,
                1,
                1);
        // Results go to onClockAdDataSuccess and onClockAdDataFailed, which keeps them away from
        // the page ad callbacks.
        addSubscribe(WalletApi.getInstance().getAdDataForApp2(request,
                this::onClockAdDataSuccess,
                this::onClockAdDataFailed));
    }

    @Override
    public void sign(final double latitude,
                     final double longitude,
                     final int clockType,
                     final String position,
                     final String deviceId) {
        // The full request bean is built before zxxClock2 is called; coordinates and strings are
        // not validated on the way.
        final ZxxClockReqBean bean = buildClockRequest(latitude,
                longitude,
                clockType,
                position,
                deviceId);

        addSubscribe(WalletApi.getInstance().zxxClock2(bean, this::onSignSuccess, this::onSignError));

    }

    /**
     * Loads the clock month detail for a date range, and its results arrive at getSignListSuccess
     * and getSignListError. The end date is passed before the start date.
     */
    @Override
    public void getSignList(final String endDate, final String startDate) {
        final GetZxxClockMonthDetailReqBean bean = buildClockMonthDetailRequest(endDate, startDate);
        // The success callback's parameter is also named bean and shadows the local request bean,
        // so inside onResult bean is the response, not the request.
        addSubscribe(
                WalletApi.getInstance().getZxxClockMonthDetail2(bean,
                        new ResponseCallback<GetZxxClockMonthDetailResBean>() {
                            @Override
                            public void onResult(GetZxxClockMonthDetailResBean bean) {
                                mView.getSignListSuccess(bean);
                            }
                        },
                        new ResponseCallback<Throwable>() {
                            @Override
                            public void onResult(Throwable res) {
                                mView.getSignListError(res.getMessage());
                            }
                        }));
    }

    /**
     * Static no-op sinks used as method references by uploadURCQuestionSts; because they are
     * static, they cannot reach mView.
     */
    private static void ignoreResult(Object res) {
    }

    private static void ignoreError(Throwable error) {

    }
}
