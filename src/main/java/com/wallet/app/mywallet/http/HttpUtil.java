/*
 * Gives the app one shared object for calling the wallet backend. Each method builds a request
 * body, picks one of two Retrofit service instances, chains the shared transformers and subscribes
 * a new MyObserver built from the caller's two callbacks. getLoginInfo, getPinNum and checkIDCard
 * go through getNetApiLogin with createBodyLogin. getServeTime sends no body, and every other
 * endpoint uses getNetApi with createBody. The only field is the singleton reference, so the class
 * imposes no order between calls and keeps no results between them.
 */
package com.wallet.app.mywallet.http;

import com.talrator.tu.base.app.App;
import com.talrator.tu.base.model.net.MyObserver;
import com.google.gson.Gson;
import com.wallet.app.mywallet.entity.reqmodle.ReqBodyBean;
import com.wallet.app.mywallet.entity.reqmodle.UpdateSaveMoneyStateReqBean;
import com.wallet.app.mywallet.entity.resmodle.AddUserTextMsgResBean;
import com.wallet.app.mywallet.entity.resmodle.AppInfoResBean;
import com.wallet.app.mywallet.entity.resmodle.AppVersionResBean;
import com.wallet.app.mywallet.entity.resmodle.BankConfigTipQueryRsp;
import com.wallet.app.mywallet.entity.resmodle.BankListResBean;
import com.wallet.app.mywallet.entity.resmodle.CheckDeviceMobileRsp;
import com.wallet.app.mywallet.entity.resmodle.CompanyListResBean;
import com.wallet.app.mywallet.entity.resmodle.CredentialResBean;
import com.wallet.app.mywallet.entity.resmodle.CurrentReturnFeeInfoRspBean;
import com.wallet.app.mywallet.entity.resmodle.DeleteRecordResBean;
import com.wallet.app.mywallet.entity.resmodle.GetAdDataForAppRsp;
import com.wallet.app.mywallet.entity.resmodle.GetAdditionalScoreDetailRspBean;
import com.wallet.app.mywallet.entity.resmodle.GetAliPayHistoryRspBean;
import com.wallet.app.mywallet.entity.resmodle.GetAliPayOrderRspBean;
import com.wallet.app.mywallet.entity.resmodle.GetAlipayUserRegisterRsp;
import com.wallet.app.mywallet.entity.resmodle.GetAppBannersRsp;
import com.wallet.app.mywallet.entity.resmodle.GetBankCardListResBean;
import com.wallet.app.mywallet.entity.resmodle.GetCertificateListRspBean;
import com.wallet.app.mywallet.entity.resmodle.GetClockIsClosedInfoResBean;
import com.wallet.app.mywallet.entity.resmodle.GetComplainListResBean;
import com.wallet.app.mywallet.entity.resmodle.GetCreditFlowRspBean;
import com.wallet.app.mywallet.entity.resmodle.GetCreditIsProtectionRspBean;
import com.wallet.app.mywallet.entity.resmodle.GetCreditOnOffResBean;
import com.wallet.app.mywallet.entity.resmodle.GetCurrentJobInfoResBean;
import com.wallet.app.mywallet.entity.resmodle.GetFinanceScoreDetailBean;
import com.wallet.app.mywallet.entity.resmodle.GetLaborMobileResBean;
import com.wallet.app.mywallet.entity.resmodle.GetMayComplainStateRes;
import com.wallet.app.mywallet.entity.resmodle.GetMyAuthIDCardRsp;
import com.wallet.app.mywallet.entity.resmodle.GetOssFileUrlRsp;
import com.wallet.app.mywallet.entity.resmodle.GetOverdueListRspBean;
import com.wallet.app.mywallet.entity.resmodle.GetPropertyListRspBean;
import com.wallet.app.mywallet.entity.resmodle.GetPropertyVehicleLicenseRspBean;
import com.wallet.app.mywallet.entity.resmodle.GetQueryRecordResBean;
import com.wallet.app.mywallet.entity.resmodle.GetQuestionnaireRspBean;
import com.wallet.app.mywallet.entity.resmodle.GetRetrunFeeListResBean;
import com.wallet.app.mywallet.entity.resmodle.GetReturnFeeDetailRseBean;
import com.wallet.app.mywallet.entity.resmodle.GetSaveMoneyStateRspBean;
import com.wallet.app.mywallet.entity.resmodle.GetSincerityScoreDetailRspBean;
import com.wallet.app.mywallet.entity.resmodle.GetURCAccBuyCarPageRsp;
import com.wallet.app.mywallet.entity.resmodle.GetURCObtainQuestionRsp;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRsp;
import com.wallet.app.mywallet.entity.resmodle.GetUserCreditRseBean;
import com.wallet.app.mywallet.entity.resmodle.GetUserCreditUpInfoRspBean;
import com.wallet.app.mywallet.entity.resmodle.GetUserMsgInfoResBean;
import com.wallet.app.mywallet.entity.resmodle.GetUserRemitInfoRspBean;
import com.wallet.app.mywallet.entity.resmodle.GetUserSalaryListRspBean;
import com.wallet.app.mywallet.entity.resmodle.GetUserTradeDetailResBean;
import com.wallet.app.mywallet.entity.resmodle.GetUserTradeListResBean;
import com.wallet.app.mywallet.entity.resmodle.GetWageSysTokenInfoRes;
import com.wallet.app.mywallet.entity.resmodle.GetWhiteListRspBean;
import com.wallet.app.mywallet.entity.resmodle.GetXXCPaySwitchRspBean;
import com.wallet.app.mywallet.entity.resmodle.GetZxxClockMonthDetailResBean;
import com.wallet.app.mywallet.entity.resmodle.GetZxxClockMonthResBean;
import com.wallet.app.mywallet.entity.resmodle.GetZxxRepairClockListResBean;
import com.wallet.app.mywallet.entity.resmodle.IDCardCheckResBean;
import com.wallet.app.mywallet.entity.resmodle.IsPopFDQuestionnaireRspBean;
import com.wallet.app.mywallet.entity.resmodle.IsPopFDUserTipsRspBean;
import com.wallet.app.mywallet.entity.resmodle.LoginResBean;
import com.wallet.app.mywallet.entity.resmodle.LogoutVerifySMSRsp;
import com.wallet.app.mywallet.entity.resmodle.MessageResBean;
import com.wallet.app.mywallet.entity.resmodle.MonthRepairCountResBean;
import com.wallet.app.mywallet.entity.resmodle.PayrollResBean;
import com.wallet.app.mywallet.entity.resmodle.PinNumRspBean;
import com.wallet.app.mywallet.entity.resmodle.QueryRemitInfoByUserIdRsp;
import com.wallet.app.mywallet.entity.resmodle.ReturnFeeApplyResBean;
import com.wallet.app.mywallet.entity.resmodle.ReturnFeeOrderListRspBean;
import com.wallet.app.mywallet.entity.resmodle.ServerTimeResBean;
import com.wallet.app.mywallet.entity.resmodle.SetWorkHourResBean;
import com.wallet.app.mywallet.entity.resmodle.WeekBillResBean;
import com.wallet.app.mywallet.entity.resmodle.ZxxClockResBean;
import com.wallet.app.mywallet.entity.resmodle.ZxxOfflineClockResBean;
import com.wallet.app.mywallet.utils.RxUtils;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Wraps the Retrofit services from ZxxRetrofitHelper. Every public method turns its request object
 * into JSON, sends it and subscribes at once. The request starts when the method is called, not
 * when the caller later uses the result. Every call passes the response through
 * RxUtils.transformResponse before onNext sees it, so the Action1 type given for an endpoint must
 * match what handleResult emits for it. All calls except getAliYunSTS also compose
 * RxUtils.applySchedulers. The returned Subscription is the caller's only way to cancel.
 * Unsubscribing when the owning screen goes away stops onNext and onError from being called after
 * that.
 */
public class HttpUtil {
    /**
     * Holds the instance handed out by get(). It stays null until the first get() call and is
     * never reassigned afterwards, so one instance serves the whole process once created.
     */
    private static HttpUtil cache;

    /**
     * Creates the instance lazily on first use instead of at class load, so loading the class does
     * no work.
     */
    public static HttpUtil get() {
        // The unlocked check lets every call after the first return at once without taking the
        // class lock.
        if (cache == null) {
            // Locking on the class object makes threads that both saw null on first use enter one
            // at a time.
            synchronized (HttpUtil.class) {
                // Re-checking under the lock stops a thread that waited behind the creator from
                // building a second instance and replacing the first in cache.
                if (cache == null) {
                    cache = new HttpUtil();
                }
            }
        }
        // Every caller after creation gets this same object, so no caller owns it or has anything
        // to release.
        return cache;
    }

    /**
     * Serialises the request with a fresh Gson using the object's runtime class, so a subclass
     * passed as Object keeps its extra fields. The JSON text and the application context then go
     * to ZxxRetrofitHelper.createBody, which builds the ReqBodyBean sent by the getNetApi
     * endpoints.
     */
    private ReqBodyBean createBody(Object object) {
        // The object is read at this moment, so changes the caller makes to it after the method
        // returns are not sent. A null request becomes the JSON text null here rather than an
        // exception. What happens to that text next is decided by ZxxRetrofitHelper.createBody.
        return ZxxRetrofitHelper.createBody(App.getInstance(), new Gson().toJson(object));
    }

    /**
     * Builds the body for the three getNetApiLogin endpoints. Its steps match createBody, so equal
     * input gives equal output. A change made here affects only getLoginInfo, getPinNum and
     * checkIDCard.
     */
    private ReqBodyBean createBodyLogin(Object object) {
        // The application instance is fetched on each call rather than held in this class.
        return ZxxRetrofitHelper.createBody(App.getInstance(), new Gson().toJson(object));
    }

    /**
     * Fetches the server timestamp. It is the only endpoint without a request object, so nothing
     * is serialised before the request is made.
     */
    public Subscription getServeTime(Action1<ServerTimeResBean> onNext, Action1<Throwable> onError) {
        // onNext receives a ServerTimeResBean produced by transformResponse from the raw response.
        return ZxxRetrofitHelper.getNetApi()
                .getServerTimeStamp()
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Sends the login request through getNetApiLogin instead of getNetApi, with the body from
     * createBodyLogin. Moving it to the other service or builder would change every login request.
     */
    public Subscription getLoginInfo(Object object, Action1<LoginResBean> onNext, Action1<Throwable> onError) {
        // applySchedulers is composed before transformResponse, so the response mapping runs
        // downstream of any thread switch applySchedulers adds.
        return ZxxRetrofitHelper.getNetApiLogin()
                .getLoginInfo(createBodyLogin(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Uses the same login-side service and body builder as getLoginInfo. The service method is
     * getPinCode, while onNext is typed by PinNumRspBean.
     */
    public Subscription getPinNum(Object object, Action1<PinNumRspBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApiLogin()
                .getPinCode(createBodyLogin(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Builds its body with createBody, as the getNetApi endpoints do, and delivers a
     * CredentialResBean.
     */
    public Subscription getAliYunSTS(Object object, Action1<CredentialResBean> onNext, Action1<Throwable> onError) {
        // Both subscribeOn and observeOn use the immediate scheduler, which runs work on the
        // current thread. Subscribing therefore happens on the thread that calls this method, and
        // the callbacks run wherever the service's Observable emits. If that Observable is
        // synchronous, the method returns only after the callbacks have run, so it should not be
        // called from a thread that must not block.
        return ZxxRetrofitHelper.getNetApi()
                .getAliSTS(createBody(object))
                .subscribeOn(Schedulers.immediate())
                .observeOn(Schedulers.immediate())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * onNext is typed String, as for uploadBankCard, deleteBankCard and uploadWorkCard. The
     * request carries only the JSON form of the object, so whatever is uploaded must already sit
     * in its fields; nothing here attaches files or multipart parts.
     */
    public Subscription uploadIDCard(Object object, Action1<String> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .uploadIDCard(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Follows the same path as uploadIDCard with another service method. The whole request travels
     * as one JSON body, and the reply reaches onNext as a String.
     */
    public Subscription uploadBankCard(Object object, Action1<String> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .uploadBankCard(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a BankListResBean. The request object is serialised and sent even when its fields
     * are empty, so the body is never left out.
     */
    public Subscription getBankList(Object object, Action1<BankListResBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getBankList(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * The service method is bankTip, but the result is a BankConfigTipQueryRsp. Changing that type
     * means changing the Action1 declared by every caller.
     */
    public Subscription bankTip(Object object, Action1<BankConfigTipQueryRsp> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .bankTip(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }


    /**
     * Reports back through Action1<String>. Nothing is cached here, so a screen showing cards has
     * to fetch them again, for example with getBankCardList, to see the removal.
     */
    public Subscription deleteBankCard(Object object, Action1<String> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .deleteBankCard(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Each call makes a fresh request for a GetBankCardListResBean. This class keeps no copy of
     * earlier results to return instead.
     */
    public Subscription getBankCardList(Object object, Action1<GetBankCardListResBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getBankCardList(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a CompanyListResBean. Two overlapping calls run independently and their onNext calls
     * may arrive in either order, so a caller that asks again before the first reply should
     * unsubscribe the older Subscription.
     */
    public Subscription getCompanyList(Object object, Action1<CompanyListResBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getCompanyList(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * A third String-returning upload. It differs from uploadIDCard and uploadBankCard only in the
     * service method it calls.
     */
    public Subscription uploadWorkCard(Object object, Action1<String> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .uploadWorkCard(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a WeekBillResBean. Which week is meant depends only on the request object's fields,
     * since no date is added here.
     */
    public Subscription getWeekBill(Object object, Action1<WeekBillResBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getWeekBill(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a MessageResBean. Paging or filter values must be set on the request object by the
     * caller, because this method adds none.
     */
    public Subscription getMessageList(Object object, Action1<MessageResBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getMessageList(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /*-------------- 还息模块 --------------*/

    /**
     * 还息服务信息返回
     */
    public Subscription getRetrunFeeList(Object object, Action1<GetRetrunFeeListResBean> onNext, Action1<Throwable> onError) {
        // Uses getNetApi and createBody like the other fee calls below. onNext receives a
        // GetRetrunFeeListResBean.
        return ZxxRetrofitHelper.getNetApi()
                .getRetrunFeeList(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a CurrentReturnFeeInfoRspBean. It shares no state with the fee list or summary
     * calls, so a screen needing several of them must combine their results itself.
     */
    public Subscription getCurrentReturnFeeInfo(Object object, Action1<CurrentReturnFeeInfoRspBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getCurrentReturnFeeInfo(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * 还息操作返回总计返回
     */
    public Subscription queryUserReturnFeeSummary(Object object, Action1<ReturnFeeOrderListRspBean> onNext, Action1<Throwable> onError) {
        // The result type is ReturnFeeOrderListRspBean, and onNext is typed by that bean rather
        // than by anything the method name suggests.
        return ZxxRetrofitHelper.getNetApi()
                .queryUserReturnFeeSummary(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * 还息操作历史返回
     */
    public Subscription getReturnFeeDetailList(Object object, Action1<GetReturnFeeDetailRseBean> onNext, Action1<Throwable> onError) {
        // Delivers a GetReturnFeeDetailRseBean. A transport failure or a failure inside
        // transformResponse goes to onError, and under the Observable contract onNext is not
        // called after that.
        return ZxxRetrofitHelper.getNetApi()
                .getReturnFeeDetailList(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * 还息申请返回
     */
    public Subscription applyReturnFee(Object object, Action1<ReturnFeeApplyResBean> onNext, Action1<Throwable> onError) {
        // Each call sends a new application. Nothing here blocks repeats, so a caller that must
        // submit once should disable its trigger until one of the callbacks runs.
        return ZxxRetrofitHelper.getNetApi()
                .applyReturnFee(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Unlike uploadIDCard, which goes through getNetApi, this check uses getNetApiLogin with
     * createBodyLogin and returns an IDCardCheckResBean.
     */
    public Subscription checkIDCard(Object object, Action1<IDCardCheckResBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApiLogin()
                .checkIDCard(createBodyLogin(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }


    /*-------------- 领工资模块 --------------*/

    public Subscription getPayrollList(Object object, Action1<PayrollResBean> onNext, Action1<Throwable> onError) {
        // Returns a PayrollResBean in a single response. Any page or filter fields must already be
        // on the request object.
        return ZxxRetrofitHelper.getNetApi()
                .getPayrollList(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }


    /*-------------- 工作记录模块 --------------*/
    public Subscription zxxClock(Object object, Action1<ZxxClockResBean> onNext, Action1<Throwable> onError) {
        // Sends a clock record and returns a ZxxClockResBean. zxxRepairClock uses the same type,
        // so one onNext handler can serve both.
        return ZxxRetrofitHelper.getNetApi()
                .zxxClock(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Same result type as zxxClock but a different service method. The two requests are not linked
     * here, so a repair neither waits for nor cancels a pending clock call.
     */
    public Subscription zxxRepairClock(Object object, Action1<ZxxClockResBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .zxxRepairClock(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a ZxxOfflineClockResBean rather than a ZxxClockResBean. Handlers written for
     * zxxClock therefore cannot be passed here unchanged.
     */
    public Subscription zxxOfflineClock(Object object, Action1<ZxxOfflineClockResBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .zxxOfflineClock(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a GetZxxClockMonthResBean for whatever period the request object names, since no
     * period is added here.
     */
    public Subscription getZxxClockMonth(Object object, Action1<GetZxxClockMonthResBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getZxxClockMonth(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * A separate request from getZxxClockMonth that returns a GetZxxClockMonthDetailResBean. When
     * both are started together, either may finish first.
     */
    public Subscription getZxxClockMonthDetail(Object object, Action1<GetZxxClockMonthDetailResBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getZxxClockMonthDetail(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }


    /**
     * Returns a GetZxxRepairClockListResBean through the same getNetApi path as the clock calls
     * above.
     */
    public Subscription getZxxRepairClockList(Object object, Action1<GetZxxRepairClockListResBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getZxxRepairClockList(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * The service method is getSurplusRepairCount, but onNext is typed by MonthRepairCountResBean.
     */
    public Subscription getSurplusRepairCount(Object object, Action1<MonthRepairCountResBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getSurplusRepairCount(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }


    /**
     * Returns an AppInfoResBean. The request is serialised at call time with a new Gson and a new
     * body, so nothing from an earlier call is reused.
     */
    public Subscription getAppInfo(Object object, Action1<AppInfoResBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getAppInfo(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns an AppVersionResBean. No version value is added here, so anything the server
     * compares against has to be in the request object.
     */
    public Subscription getAppVersion(Object object, Action1<AppVersionResBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getAppVersion(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a GetCurrentJobInfoResBean. Both callbacks go unchanged into a new MyObserver, one
     * per call.
     */
    public Subscription getCurrentJobInfo(Object object, Action1<GetCurrentJobInfoResBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getCurrentJobInfo(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a GetUserTradeListResBean. Paging or filters, if any, come only from the request
     * object.
     */
    public Subscription getUserTradeList(Object object, Action1<GetUserTradeListResBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getUserTradeList(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a GetUserTradeDetailResBean. Nothing here carries data from a trade list result into
     * this request; the caller builds it.
     */
    public Subscription getUserTradeDetail(Object object, Action1<GetUserTradeDetailResBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getUserTradeDetail(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * The service method called is geGetUserMsgInfo, which differs from this method's name.
     * Renaming either side means updating both the service interface and this call.
     */
    public Subscription getUserMsgInfo(Object object, Action1<GetUserMsgInfoResBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .geGetUserMsgInfo(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns an AddUserTextMsgResBean. No message list is held here, so getUserMsgInfo must be
     * called again to show the new entry.
     */
    public Subscription addUserTextMsg(Object object, Action1<AddUserTextMsgResBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .addUserTextMsg(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a GetQueryRecordResBean. The request object alone decides which records are asked
     * for.
     */
    public Subscription getQueryRecord(Object object, Action1<GetQueryRecordResBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getQueryRecord(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a SetWorkHourResBean. Each call sends a new request, so repeated taps send repeated
     * writes.
     */
    public Subscription setWorkHour(Object object, Action1<SetWorkHourResBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .setWorkHour(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a DeleteRecordResBean, a different type from setWorkHour's. Handlers for the two are
     * not interchangeable.
     */
    public Subscription deleteWorkHour(Object object, Action1<DeleteRecordResBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .deleteWorkHour(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a GetUserCreditRseBean, with the same chain order as the other getNetApi calls.
     */
    public Subscription getUserCredit(Object object, Action1<GetUserCreditRseBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getUserCredit(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Typed Action1<Object>, so onNext gets whatever transformResponse emits with no compile-time
     * type. Reading fields from it needs a cast.
     */
    public Subscription upUserIsSubsidy(Object object, Action1<Object> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .upUserIsSubsidy(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Another untyped result. Success and failure are told apart only by which of the two
     * callbacks runs.
     */
    public Subscription sendCreditMsg(Object object, Action1<Object> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .sendCreditMsg(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a GetCreditOnOffResBean. No value is stored here, so callers must keep the result
     * themselves if they need it later.
     */
    public Subscription getCreditOnOff(Object object, Action1<GetCreditOnOffResBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getCreditOnOff(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a GetClockIsClosedInfoResBean. It is independent of the clock calls, so it neither
     * waits for nor blocks them.
     */
    public Subscription getClockIsClosedInfo(Object object, Action1<GetClockIsClosedInfoResBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getClockIsClosedInfo(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Untyped result through Action1<Object>. The request is serialised whole, so every
     * non-transient field of the object is sent.
     */
    public Subscription setCreditSubsidy(Object object, Action1<Object> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .setCreditSubsidy(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a GetLaborMobileResBean through the getNetApi path.
     */
    public Subscription getLaborMobile(Object object, Action1<GetLaborMobileResBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getLaborMobile(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a GetComplainListResBean. Any paging values must be on the request object.
     */
    public Subscription getComplainList(Object object, Action1<GetComplainListResBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getComplainList(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a GetMayComplainStateRes. This check and commitComplain are separate calls, and
     * nothing here makes one wait for the other.
     */
    public Subscription getMayComplainState(Object object, Action1<GetMayComplainStateRes> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getMayComplainState(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Untyped result. A caller that wants to submit only after getMayComplainState allows it must
     * make that call first and submit from its onNext.
     */
    public Subscription commitComplain(Object object, Action1<Object> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .commitComplain(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Sends whatever the caller put in the request object, serialised whole by Gson, and reports
     * back through an untyped onNext.
     */
    public Subscription collectUserApps(Object object, Action1<Object> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .collectUserApps(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a GetQuestionnaireRspBean from the getQuestionnaire service method.
     */
    public Subscription getQuestionnaire(Object object, Action1<GetQuestionnaireRspBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getQuestionnaire(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Same result type as getQuestionnaire but calls getQuestionnaireV2, so one handler can serve
     * both while the requests go to different service methods.
     */
    public Subscription getQuestionnaireV2(Object object, Action1<GetQuestionnaireRspBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getQuestionnaireV2(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Untyped result. The answers travel only as the JSON form of the request object.
     */
    public Subscription submitAnswer(Object object, Action1<Object> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .submitAnswer(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Untyped result. Anything submitted must already be in the request object's fields, since no
     * parts are attached here.
     */
    public Subscription submitCertificate(Object object, Action1<Object> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .submitCertificate(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a GetCertificateListResBean. It has to be called again after submitCertificate or
     * deleteCertificate to show the change, as nothing is cached.
     */
    public Subscription getCertificateList(Object object, Action1<GetCertificateListRspBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getCertificateList(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Untyped result. A failed delete is reported only through onError.
     */
    public Subscription deleteCertificate(Object object, Action1<Object> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .deleteCertificate(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a GetUserCreditUpInfoRspBean.
     */
    public Subscription getUserCreditUpInfo(Object object, Action1<GetUserCreditUpInfoRspBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getUserCreditUpInfo(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a GetUserRemitInfoRspBean. Writes made through insertUserRemitInfo appear only after
     * this is called again.
     */
    public Subscription getUserRemitInfo(Object object, Action1<GetUserRemitInfoRspBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getUserRemitInfo(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Untyped result. Each call sends a new insert request.
     */
    public Subscription insertUserRemitInfo(Object object, Action1<Object> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .insertUserRemitInfo(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Untyped result through the same getNetApi path as insertUserRemitInfo, with a different
     * service method.
     */
    public Subscription insertAlbumRemitResult(Object object, Action1<Object> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .insertAlbumRemitResult(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a GetWhiteListRspBean. No copy is kept, so each check makes a new request.
     */
    public Subscription getWhiteList(Object object, Action1<GetWhiteListRspBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getWhiteList(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a GetCreditIsProtectionRspBean.
     */
    public Subscription getCreditIsProtection(Object object, Action1<GetCreditIsProtectionRspBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getCreditIsProtection(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a GetCreditFlowRspBean. Paging or date fields, if used, come from the request
     * object.
     */
    public Subscription getCreditFlow(Object object, Action1<GetCreditFlowRspBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getCreditFlow(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a GetFinanceScoreDetailBean, whose name lacks the RspBean ending used by the
     * neighbouring score calls.
     */
    public Subscription getFinanceScoreDetail(Object object, Action1<GetFinanceScoreDetailBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getFinanceScoreDetail(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a GetUserSalaryListRspBean. Records added through insertSalaryRecord show up only on
     * a later call.
     */
    public Subscription getUserSalaryList(Object object, Action1<GetUserSalaryListRspBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getUserSalaryList(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Untyped result. Each call sends a new insert request.
     */
    public Subscription insertSalaryRecord(Object object, Action1<Object> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .insertSalaryRecord(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a GetPropertyListRspBean.
     */
    public Subscription getPropertyList(Object object, Action1<GetPropertyListRspBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getPropertyList(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a GetSincerityScoreDetailRspBean through the standard chain.
     */
    public Subscription getSincerityScoreDetail(Object object, Action1<GetSincerityScoreDetailRspBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getSincerityScoreDetail(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a GetAdditionalScoreDetailRspBean through the standard chain.
     */
    public Subscription getAdditionalScoreDetail(Object object, Action1<GetAdditionalScoreDetailRspBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getAdditionalScoreDetail(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a GetPropertyVehicleLicenseRspBean. It has to be called again to reflect an
     * insertPropertyVehicleLicense call.
     */
    public Subscription getPropertyVehicleLicense(Object object, Action1<GetPropertyVehicleLicenseRspBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getPropertyVehicleLicense(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Untyped result. The licence data travels only as the JSON form of the request object.
     */
    public Subscription insertPropertyVehicleLicense(Object object, Action1<Object> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .insertPropertyVehicleLicense(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a GetOverdueListRspBean.
     */
    public Subscription getOverdueList(Object object, Action1<GetOverdueListRspBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getOverdueList(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a GetSaveMoneyStateRspBean. updateSaveMoneyState changes the state only on the
     * server, so this must be called again to read it.
     */
    public Subscription getSaveMoneyState(Object object, Action1<GetSaveMoneyStateRspBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getSaveMoneyState(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * The only endpoint whose request parameter has a specific type, UpdateSaveMoneyStateReqBean,
     * so the compiler rejects any other request object. createBody still serialises it by its
     * runtime class.
     */
    public Subscription updateSaveMoneyState(UpdateSaveMoneyStateReqBean object, Action1<Object> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .updateSaveMoneyState(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns an IsPopFDQuestionnaireRspBean. What the caller shows based on it is decided outside
     * this class.
     */
    public Subscription isPopFDQuestionnaire(Object object, Action1<IsPopFDQuestionnaireRspBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .isPopFDQuestionnaire(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a GetAppBannersRsp, a Rsp-suffixed type like the other newer calls below.
     */
    public Subscription getAppBanners(Object object, Action1<GetAppBannersRsp> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getAppBanners(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns an IsPopFDUserTipsRspBean from the isPopFdUserTips service method.
     */
    public Subscription isPopFdUserTips(Object object, Action1<IsPopFDUserTipsRspBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .isPopFdUserTips(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a GetAliPayHistoryRspBean. Paging fields, if any, come from the request object.
     */
    public Subscription getAliPayHistory(Object object, Action1<GetAliPayHistoryRspBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getAliPayHistory(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a GetAliPayOrderRspBean from the getAliPayOrderSign service method. Whatever the
     * order needs must be in the request object, since nothing is added here.
     */
    public Subscription getAliPayOrderSign(Object object, Action1<GetAliPayOrderRspBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getAliPayOrderSign(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a GetXXCPaySwitchRspBean. The value is not stored here, so each check makes a new
     * request.
     */
    public Subscription getXXCPaySwitch(Object object, Action1<GetXXCPaySwitchRspBean> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getXXCPaySwitch(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Untyped result. A caller that does not care about the reply still receives the Subscription
     * and must unsubscribe if it ends early.
     */
    public Subscription xxcAppDataTrack(Object object, Action1<Object> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .xxcAppDataTrack(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Named as a fetch but typed Action1<Object>. Reading the returned data needs a cast or
     * re-serialisation.
     */
    public Subscription getMbrRepayPlan(Object object, Action1<Object> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getMbrRepayPlan(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Also a fetch with an untyped result, so field access needs a cast, as with getMbrRepayPlan.
     */
    public Subscription getMbrInsurance(Object object, Action1<Object> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getMbrInsurance(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }


    /**
     * Untyped result, like xxcAppDataTrack, but through the appTrack service method.
     */
    public Subscription appTrack(Object object, Action1<Object> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .appTrack(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a QueryRemitInfoByUserIdRsp. The request object supplies whatever identifies the
     * user, since nothing is added here.
     */
    public Subscription queryRemitInfoByUserId(Object object, Action1<QueryRemitInfoByUserIdRsp> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .queryRemitInfoByUserId(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a CheckDeviceMobileRsp through the getNetApi path, not the login-side service.
     */
    public Subscription checkDeviceMobile(Object object, Action1<CheckDeviceMobileRsp> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .checkDeviceMobile(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Untyped result. logoutSendSMS, logoutVerifySMS and logout are not chained in this class, so
     * any order between them is up to the caller.
     */
    public Subscription logoutSendSMS(Object object, Action1<Object> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .logoutSendSMS(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a LogoutVerifySMSRsp. It must be called from the caller's own flow after
     * logoutSendSMS if that order is needed.
     */
    public Subscription logoutVerifySMS(Object object, Action1<LogoutVerifySMSRsp> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .logoutVerifySMS(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Untyped result. This method only sends the request and clears nothing locally, since it
     * touches no state.
     */
    public Subscription logout(Object object, Action1<Object> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .logout(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a GetMyAuthIDCardRsp. A later cancelAuthIDCard is not reflected until this is called
     * again.
     */
    public Subscription getMyAuthIDCard(Object object, Action1<GetMyAuthIDCardRsp> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getMyAuthIDCard(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Untyped result. A failure reaches onError, and nothing local is changed either way.
     */
    public Subscription cancelAuthIDCard(Object object, Action1<Object> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .cancelAuthIDCard(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a GetURCObtainQuestionRsp. The question data has to be read from this bean before
     * uploadURCQuestionSts can use it.
     */
    public Subscription getURCObtainQuestion(Object object, Action1<GetURCObtainQuestionRsp> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getURCObtainQuestion(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }


    /**
     * Untyped result. Whatever this call sends must be in the request object, because only its
     * JSON form travels.
     */
    public Subscription uploadURCQuestionSts(Object object, Action1<Object> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .uploadURCQuestionSts(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a GetURCAccBuyCarPageRsp through the standard chain.
     */
    public Subscription getURCAccBuyCarPage(Object object, Action1<GetURCAccBuyCarPageRsp> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getURCAccBuyCarPage(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }


    /**
     * The only callback typed as a List, here List<GetAdDataForAppRsp>. transformResponse must
     * yield a list for this endpoint, not a single bean.
     */
    public Subscription getAdDataForApp(Object object, Action1<List<GetAdDataForAppRsp>> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getAdDataForApp(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Untyped result. Each call sends a new request, so repeats are not suppressed here.
     */
    public Subscription appUserWrittenOffSimple(Object object, Action1<Object> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .appUserWrittenOffSimple(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a GetWageSysTokenInfoRes. No token is stored in this class, so callers must keep the
     * result themselves.
     */
    public Subscription getWageSysTokenInfo(Object object, Action1<GetWageSysTokenInfoRes> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getWageSysTokenInfo(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a GetUploadFileUrlsRsp. It goes through the applySchedulers chain, unlike
     * getAliYunSTS.
     */
    public Subscription getAliyunUploadFileUrls(Object object, Action1<GetUploadFileUrlsRsp> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getAliyunUploadFileUrls(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a GetOssFileUrlRsp. Each call makes a new request, since no URL is cached here.
     */
    public Subscription getOssFileUrl(Object object, Action1<GetOssFileUrlRsp> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getOssFileUrl(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }

    /**
     * Returns a GetAlipayUserRegisterRsp through the same getNetApi and createBody path as the
     * other getNetApi calls.
     */
    public Subscription getAlipayUserRegister(Object object, Action1<GetAlipayUserRegisterRsp> onNext, Action1<Throwable> onError) {
        return ZxxRetrofitHelper.getNetApi()
                .getAlipayUserRegister(createBody(object))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new MyObserver<>(onNext, onError));
    }


}
