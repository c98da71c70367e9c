/*
 * Wraps each backend operation in one method that takes a request object and two callbacks and
 * returns an RxJava Subscription. Each request takes the same path: Gson turns the object into a
 * ReqBodyBean, the matching method of the ZxxRetrofitHelper service receives it, the result passes
 * through RxUtils.applySchedulers() and then RxUtils.transformResponse(), and a ResponseSubscriber
 * holding both callbacks is subscribed. Three login-side calls use getNetApiLogin() with
 * buildAuthRequestBody, getServerTime sends no body, and all the rest use getNetApi() with
 * buildRequestBody. The only shared state is the lazily created singleton, and no method keeps
 * anything between calls, so calls can be made in any order.
 */
package app.wallet.api;

import com.google.gson.Gson;

import com.talrator.tu.base.app.App;
import com.wallet.app.mywallet.entity.reqmodle.ReqBodyBean;
import com.wallet.app.mywallet.http.ZxxRetrofitHelper;
import com.wallet.app.mywallet.entity.resmodle.AddUserTextMsgResBean;
import com.wallet.app.mywallet.entity.resmodle.AppInfoResBean;
import com.wallet.app.mywallet.entity.resmodle.AppVersionResBean;
import com.wallet.app.mywallet.entity.resmodle.BankConfigTipQueryRsp;
import com.wallet.app.mywallet.entity.resmodle.BankListResBean;
import com.wallet.app.mywallet.entity.resmodle.CheckDeviceMobileRsp;
import com.wallet.app.mywallet.entity.resmodle.CompanyListResBean;
import com.wallet.app.mywallet.entity.resmodle.DeleteRecordResBean;
import com.wallet.app.mywallet.entity.resmodle.GetAdDataForAppRsp;
import com.wallet.app.mywallet.entity.resmodle.GetAdditionalScoreDetailRspBean;
import com.wallet.app.mywallet.entity.resmodle.GetAliPayHistoryRspBean;
import com.wallet.app.mywallet.entity.resmodle.GetAliPayOrderRspBean;
import com.wallet.app.mywallet.entity.resmodle.GetAlipayUserRegisterRsp;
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
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRsp;
import com.wallet.app.mywallet.entity.resmodle.GetUserCreditRseBean;
import com.wallet.app.mywallet.entity.resmodle.GetUserCreditUpInfoRspBean;
import com.wallet.app.mywallet.entity.resmodle.GetUserMsgInfoResBean;
import com.wallet.app.mywallet.entity.resmodle.GetUserRemitInfoRspBean;
import com.wallet.app.mywallet.entity.resmodle.GetUserSalaryListRspBean;
import com.wallet.app.mywallet.entity.resmodle.GetUserTradeDetailResBean;
import com.wallet.app.mywallet.entity.resmodle.GetUserTradeListResBean;
import com.wallet.app.mywallet.entity.resmodle.GetWageSysTokenInfoRes;
import com.wallet.app.mywallet.entity.resmodle.GetZxxClockMonthDetailResBean;
import com.wallet.app.mywallet.entity.resmodle.GetZxxClockMonthResBean;
import com.wallet.app.mywallet.entity.resmodle.GetZxxRepairClockListResBean;
import com.wallet.app.mywallet.entity.resmodle.IDCardCheckResBean;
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

import net.ResponseSubscriber;
import rx.Subscription;
import callback.ResponseCallback;

/**
 * Description: 封装各接口，方便在页面直接调用
 */
public class WalletApi {

    /**
     * The one shared instance, null until getInstance() first runs; it is the class's only field,
     * so the object carries no per-request state.
     */
    private static WalletApi instance;


    /**
     * Builds the body for each call made through getNetApi(). With default settings Gson writes
     * the object's fields by reflection and leaves out null fields, so a bean with name "a" and
     * page null is sent as {"name":"a"}; a null requestBean becomes the JSON text null.
     */
    private ReqBodyBean buildRequestBody(Object requestBean) {
        // A new Gson is made on every call. The request object is turned into JSON text, and
        // ZxxRetrofitHelper wraps that text, with the application instance, into the body that is sent.
        return ZxxRetrofitHelper.createBody(App.getInstance(), new Gson().toJson(requestBean));
    }

    /**
     * 此方法也是为auth服务的
     */
    private ReqBodyBean buildAuthRequestBody(Object requestBean) {
        // Runs exactly the same steps as buildRequestBody, with a fresh Gson and the application
        // instance; within this class only getLoginInfo2, getPinCode2 and checkIDCard2 use it, the
        // three calls made through getNetApiLogin().
        return ZxxRetrofitHelper.createBody(App.getInstance(), new Gson().toJson(requestBean));
    }

    /**
     * Lazy creation with double-checked locking: the unlocked null test skips the lock once the
     * instance exists, and the second test inside the class lock stops two threads that both saw
     * null from each building one.
     */
    public static WalletApi getInstance() {
        if (instance == null) {
            synchronized (WalletApi.class) {
                if (instance == null) {
                    instance = new WalletApi();
                }
            }
        }
        // After the first call every caller gets the same object, and since no method reads or
        // writes instance state, callers on different screens share nothing through it.
        return instance;
    }

    /**
     * 获取公司列表
     */
    public Subscription getCompanyList2(Object reqBean, final ResponseCallback<CompanyListResBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {

        // The chain runs in a fixed order: the service method gets the Gson body,
        // applySchedulers() is composed first and transformResponse() second, then subscribe
        // attaches a ResponseSubscriber and returns the Subscription. The diamond makes
        // ResponseSubscriber's type follow what the chain emits, so CompanyListResBean has to
        // match the service's declared result or this will not compile.
        return ZxxRetrofitHelper.getNetApi().getCompanyList(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));
    }

    /**
     * 提交 问卷回答选项
     */
    public Subscription submitAnswer2(Object reqBean, final ResponseCallback<Object> responseCallback, final ResponseCallback<Throwable> errorCallback) {

        // Same chain as getCompanyList2, but the success callback is typed Object, so the caller
        // gets the emitted payload with no specific bean type and must cast to read fields.
        return ZxxRetrofitHelper.getNetApi().submitAnswer(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));
    }

    /**
     * 获取催款列表
     */
    public Subscription getComplainList2(Object reqBean, final ResponseCallback<GetComplainListResBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {


        // The filter fields sent are whatever reqBean carries; this method adds nothing to the
        // body and only fixes the result type to GetComplainListResBean.
        return ZxxRetrofitHelper.getNetApi().getComplainList(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));
    }

    /**
     * 提交证照
     */
    public Subscription submitCertificate2(Object reqBean, final ResponseCallback<Object> responseCallback, final ResponseCallback<Throwable> errorCallback) {
        // The certificate data travels inside the JSON text built from reqBean, and the result is
        // delivered to an Object-typed callback.
        return ZxxRetrofitHelper.getNetApi().submitCertificate(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));
    }


    /**
     * 信用额度流水
     */
    public Subscription getCreditFlow2(Object reqBean, final ResponseCallback<GetCreditFlowRspBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {
        // The Subscription comes back as soon as subscribe is called; a caller that keeps it can
        // unsubscribe, after which RxJava stops delivering to the ResponseSubscriber.
        return ZxxRetrofitHelper.getNetApi().getCreditFlow(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));
    }

    /**
     * 更新用户补贴状态
     */
    public Subscription upUserIsSubsidy2(Object reqBean, final ResponseCallback<Object> responseCallback, final ResponseCallback<Throwable> errorCallback) {

        // This method does no checking of reqBean: whatever Gson produces is sent, and any check
        // happens on the server or in the composed transformers.
        return ZxxRetrofitHelper.getNetApi().upUserIsSubsidy(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));

    }

    /**
     * 获取信用保护状态
     */
    public Subscription getCreditIsProtection2(Object reqBean, final ResponseCallback<GetCreditIsProtectionRspBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {
        // Each call starts its own chain, with its own body and its own ResponseSubscriber;
        // nothing here merges a second call with an earlier one or cancels it.
        return ZxxRetrofitHelper.getNetApi().getCreditIsProtection(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));
    }

    /**
     * 上传银行卡
     */
    public Subscription uploadBankCard2(Object reqBean, final ResponseCallback<String> responseCallback, final ResponseCallback<Throwable> errorCallback) {
        // The callback is typed String, so the emitted value for this call must be a String; the
        // card data itself goes inside the JSON built from reqBean.
        return ZxxRetrofitHelper.getNetApi().uploadBankCard(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));


    }

    /**
     * 查询用户额度开关状态
     */
    public Subscription getCreditOnOff2(Object reqBean, final ResponseCallback<GetCreditOnOffResBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {
        // Uses getNetApi() with buildRequestBody, the pairing shared by all calls here except the
        // three login ones and getServerTime.
        return ZxxRetrofitHelper.getNetApi().getCreditOnOff(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));

    }

    /**
     * 上传身份证
     */
    public Subscription uploadIDCard2(Object reqBean, final ResponseCallback<String> responseCallback, final ResponseCallback<Throwable> errorCallback) {
        // Like uploadBankCard2 and uploadWorkCard2, the result is delivered as a String rather
        // than a bean; keep this type in step with the service method if the response changes
        // shape.
        return ZxxRetrofitHelper.getNetApi().uploadIDCard(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));

    }


    /**
     * 获取当前工作信息
     */
    public Subscription getCurrentJobInfo2(Object reqBean, final ResponseCallback<GetCurrentJobInfoResBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {
        // buildRequestBody runs while the chain is built, before subscribe, so the body text is
        // fixed at call time and later changes to reqBean do not alter what is sent.
        return ZxxRetrofitHelper.getNetApi().getCurrentJobInfo(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));

    }

    /**
     * 获取URC问卷
     */
    public Subscription getURCObtainQuestion2(Object reqBean, final ResponseCallback<com.wallet.app.mywallet.entity.resmodle.GetURCObtainQuestionRsp> responseCallback, final ResponseCallback<Throwable> errorCallback) {
        // The result type is written fully qualified in the signature instead of imported, but it
        // flows through transformResponse and the diamond just as the imported types do.
        return ZxxRetrofitHelper.getNetApi().getURCObtainQuestion(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));

    }

    /**
     * 上传URC问卷状态
     */
    public Subscription uploadURCQuestionSts2(Object reqBean, final ResponseCallback<Object> responseCallback, final ResponseCallback<Throwable> errorCallback) {
        // The success value is typed Object; errorCallback takes a Throwable, the only error type
        // this class passes to ResponseSubscriber.
        return ZxxRetrofitHelper.getNetApi().uploadURCQuestionSts(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));

    }


    /**
     * 金融评分详情
     */
    public Subscription getFinanceScoreDetail2(Object reqBean, final ResponseCallback<GetFinanceScoreDetailBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {

        // Gson serialization of reqBean runs on the caller's thread before subscribe, so a
        // serialization failure is thrown from this method itself and never reaches errorCallback.
        return ZxxRetrofitHelper.getNetApi().getFinanceScoreDetail(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));

    }


    /**
     * 上传工牌
     */
    public Subscription uploadWorkCard2(Object reqBean, final ResponseCallback<String> responseCallback, final ResponseCallback<Throwable> errorCallback) {
        // The third String-typed upload alongside uploadBankCard2 and uploadIDCard2; the same
        // three-step compose chain applies.
        return ZxxRetrofitHelper.getNetApi().uploadWorkCard(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));

    }

    /**
     * 获取人力联系方式
     */
    public Subscription getLaborMobile2(Object reqBean, final ResponseCallback<GetLaborMobileResBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {

        // Delivers GetLaborMobileResBean; the reqBean fields sent are entirely up to the caller.
        return ZxxRetrofitHelper.getNetApi().getLaborMobile(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));

    }


    /**
     * 上报App数据埋点
     */
    public Subscription trackAppData(Object reqBean, final ResponseCallback<Object> responseCallback, final ResponseCallback<Throwable> errorCallback) {
        // The public name differs from the service method it calls, xxcAppDataTrack, and has no 2
        // suffix, so look it up by the service name when following the request.
        return ZxxRetrofitHelper.getNetApi().xxcAppDataTrack(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));

    }

    /**
     * 获取登录信息
     */
    public Subscription getLoginInfo2(Object reqBean, final ResponseCallback<LoginResBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {


        // Goes through getNetApiLogin() with buildAuthRequestBody instead of getNetApi();
        // ZxxRetrofitHelper decides how the two services differ, so changing either call moves
        // this request to the other service.
        return ZxxRetrofitHelper.getNetApiLogin().getLoginInfo(buildAuthRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));
    }


    /**
     * 打卡
     */
    public Subscription zxxClock2(Object reqBean, final ResponseCallback<ZxxClockResBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {


        // ZxxClockResBean is also the result type of zxxRepairClock2, so a change to that bean
        // affects both calls.
        return ZxxRetrofitHelper.getNetApi().zxxClock(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));
    }


    /**
     * 查询是否可以催款
     */
    public Subscription getMayComplainState2(Object reqBean, final ResponseCallback<GetMayComplainStateRes> responseCallback, final ResponseCallback<Throwable> errorCallback) {

        // The success type GetMayComplainStateRes must agree with the service's declared result,
        // since the diamond infers the subscriber type from the chain.
        return ZxxRetrofitHelper.getNetApi().getMayComplainState(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));
    }


    /**
     * 离线打卡
     */
    public Subscription zxxOfflineClock2(Object reqBean, final ResponseCallback<ZxxOfflineClockResBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {
        // Sends offline clock data as one JSON body and returns ZxxOfflineClockResBean; any
        // batching is decided by the caller's reqBean, not here.
        return ZxxRetrofitHelper.getNetApi().zxxOfflineClock(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));

    }

    /**
     * 获取消息列表
     */
    public Subscription getMessageList2(Object reqBean, final ResponseCallback<MessageResBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {

        // A fresh Gson is created for this body as for every other; no serializer settings carry
        // over between calls.
        return ZxxRetrofitHelper.getNetApi().getMessageList(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));
    }


    /**
     * 补卡
     */
    public Subscription zxxRepairClock2(Object reqBean, final ResponseCallback<ZxxClockResBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {

        // Shares ZxxClockResBean with zxxClock2 but calls the separate zxxRepairClock service
        // method.
        return ZxxRetrofitHelper.getNetApi().zxxRepairClock(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));

    }

    /**
     * 获取身份证的认证情况
     */
    public Subscription getMyAuthIDCard2(Object reqBean, final ResponseCallback<GetMyAuthIDCardRsp> responseCallback, final ResponseCallback<Throwable> errorCallback) {


        // Reads through getNetApi() even though the topic is an ID card; only checkIDCard2 among
        // the ID-card calls uses the login service.
        return ZxxRetrofitHelper.getNetApi().getMyAuthIDCard(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));
    }


    /**
     * 获取OSS文件地址
     */
    public Subscription getOssFileUrl2(Object reqBean, final ResponseCallback<GetOssFileUrlRsp> responseCallback, final ResponseCallback<Throwable> errorCallback) {

        // Result arrives as GetOssFileUrlRsp; the file to look up is named by whatever field
        // reqBean carries.
        return ZxxRetrofitHelper.getNetApi().getOssFileUrl(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));
    }


    /**
     * 获取逾期列表
     */
    public Subscription getOverdueList2(Object reqBean, final ResponseCallback<GetOverdueListRspBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {

        // Same chain as the others; unsubscribing the returned Subscription stops delivery of
        // GetOverdueListRspBean to the callback.
        return ZxxRetrofitHelper.getNetApi().getOverdueList(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));


    }


    /**
     * 工资条信息
     */
    public Subscription getPayrollList2(Object reqBean, final ResponseCallback<PayrollResBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {


        // PayrollResBean is the success type; the request fields are passed through unchanged from
        // reqBean.
        return ZxxRetrofitHelper.getNetApi().getPayrollList(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));


    }

    /**
     * 获取验证码
     */
    public Subscription getPinCode2(Object reqBean, final ResponseCallback<PinNumRspBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {

        // The second of the three calls on getNetApiLogin() with buildAuthRequestBody; the
        // verification code result comes back as PinNumRspBean.
        return ZxxRetrofitHelper.getNetApiLogin().getPinCode(buildAuthRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));

    }


    /**
     * 获取资产列表
     */
    public Subscription getPropertyList2(Object reqBean, final ResponseCallback<GetPropertyListRspBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {

        // Delivers GetPropertyListRspBean; nothing in this method checks reqBean before it is
        // sent.
        return ZxxRetrofitHelper.getNetApi().getPropertyList(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));
    }


    /**
     * 获取资产的行驶证信息
     */
    public Subscription getPropertyVehicleLicense(Object reqBean, final ResponseCallback<GetPropertyVehicleLicenseRspBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {

        // Unlike most methods here, the public name has no 2 suffix; it calls the service method
        // of the same name.
        return ZxxRetrofitHelper.getNetApi().getPropertyVehicleLicense(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));


    }


    /**
     * 获取查询记录
     */
    public Subscription getQueryRecord2(Object reqBean, final ResponseCallback<GetQueryRecordResBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {

        // With default Gson settings, null fields in reqBean are left out of the body rather than
        // sent as null.
        return ZxxRetrofitHelper.getNetApi().getQueryRecord(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));

    }


    /**
     * 获取问卷
     */
    public Subscription getQuestionnaire2(Object reqBean, final ResponseCallback<GetQuestionnaireRspBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {

        // Shares GetQuestionnaireRspBean with getQuestionnaireV22, which calls the separate
        // getQuestionnaireV2 service method; both results are parsed into the same bean type.
        return ZxxRetrofitHelper.getNetApi().getQuestionnaire(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));

    }


    /**
     * 获取问卷（V2）
     */
    public Subscription getQuestionnaireV22(Object reqBean, final ResponseCallback<GetQuestionnaireRspBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {

        // Only the service method differs from getQuestionnaire2; the body, the compose order and
        // the result type are the same.
        return ZxxRetrofitHelper.getNetApi().getQuestionnaireV2(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));

    }


    /**
     * 获取返费列表
     */
    public Subscription getRetrunFeeList2(Object reqBean, final ResponseCallback<GetRetrunFeeListResBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {
        // The public method and the service method keep the same spelling, getRetrunFeeList, so
        // search under that name when tracing it.
        return ZxxRetrofitHelper.getNetApi().getRetrunFeeList(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));


    }


    /**
     * 获取返费明细
     */
    public Subscription getReturnFeeDetailList2(Object reqBean, final ResponseCallback<GetReturnFeeDetailRseBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {

        // Delivers GetReturnFeeDetailRseBean; the detail record to fetch is chosen by reqBean's
        // fields.
        return ZxxRetrofitHelper.getNetApi().getReturnFeeDetailList(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));

    }

    /**
     * 获取存钱状态
     */
    public Subscription getSaveMoneyState2(Object reqBean, final ResponseCallback<GetSaveMoneyStateRspBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {

        // The read side of the pair with updateSaveMoneyState2; nothing in this class ties the two
        // calls into an order.
        return ZxxRetrofitHelper.getNetApi().getSaveMoneyState(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));


    }

    /**
     * 修改存钱状态
     */
    public Subscription updateSaveMoneyState2(Object reqBean, final ResponseCallback<Object> responseCallback, final ResponseCallback<Throwable> errorCallback) {

        // The write side of the save-money state; the success value is typed Object, so no result
        // bean is parsed for the caller.
        return ZxxRetrofitHelper.getNetApi().updateSaveMoneyState(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));
    }

    /**
     * 获取服务器时间
     */
    public Subscription getServerTime(final ResponseCallback<ServerTimeResBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {


        // The only method with no reqBean: getServerTimeStamp() takes no argument, so no Gson work
        // or ReqBodyBean is involved, yet the two compose steps and the subscriber are the same.
        return ZxxRetrofitHelper.getNetApi().getServerTimeStamp()
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));

    }

    /**
     * 诚信评分详情
     */
    public Subscription getSincerityScoreDetail2(Object reqBean, final ResponseCallback<GetSincerityScoreDetailRspBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {

        // GetSincerityScoreDetailRspBean is the declared success type, inferred through the
        // diamond.
        return ZxxRetrofitHelper.getNetApi().getSincerityScoreDetail(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));

    }


    /**
     * 添加用户文本信息
     */
    public Subscription addUserTextMsg2(Object reqBean, final ResponseCallback<AddUserTextMsgResBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {


        // The text content goes inside the JSON body; AddUserTextMsgResBean is what the callback
        // receives.
        return ZxxRetrofitHelper.getNetApi().addUserTextMsg(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));

    }


    /**
     * 获取剩余补卡次数
     */
    public Subscription getSurplusRepairCount2(Object reqBean, final ResponseCallback<MonthRepairCountResBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {

        // Delivers MonthRepairCountResBean; the month to count is whatever reqBean specifies.
        return ZxxRetrofitHelper.getNetApi().getSurplusRepairCount(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));
    }


    /**
     * 申请返费
     */
    public Subscription applyReturnFee2(Object reqBean, final ResponseCallback<ReturnFeeApplyResBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {
        // Sends the return-fee application and delivers ReturnFeeApplyResBean; each call starts
        // its own request, so two calls start two requests.
        return ZxxRetrofitHelper.getNetApi().applyReturnFee(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));
    }

    /**
     * 获取URC购车页面信息
     */
    public Subscription getURCAccBuyCarPage2(Object reqBean, final ResponseCallback<GetURCAccBuyCarPageRsp> responseCallback, final ResponseCallback<Throwable> errorCallback) {


        // Delivers GetURCAccBuyCarPageRsp through the same three-step chain.
        return ZxxRetrofitHelper.getNetApi().getURCAccBuyCarPage(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));

    }


    /**
     * 获取银行提示配置
     */
    public Subscription getBankTipConfig(Object reqBean, final ResponseCallback<BankConfigTipQueryRsp> responseCallback, final ResponseCallback<Throwable> errorCallback) {

        // The public name differs from the service method, bankTip, and has no 2 suffix.
        return ZxxRetrofitHelper.getNetApi().bankTip(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));


    }

    /**
     * 获取用户的授信信息
     */
    public Subscription getUserCredit2(Object reqBean, final ResponseCallback<GetUserCreditRseBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {

        // GetUserCreditRseBean is the declared result; the request is serialized before subscribe.
        return ZxxRetrofitHelper.getNetApi().getUserCredit(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));
    }


    /**
     * 撤销身份证的认证
     */
    public Subscription cancelAuthIDCard2(Object reqBean, final ResponseCallback<Object> responseCallback, final ResponseCallback<Throwable> errorCallback) {

        // Result is typed Object; getMyAuthIDCard2 reads the state that this call asks to undo.
        return ZxxRetrofitHelper.getNetApi().cancelAuthIDCard(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));


    }


    /**
     * 获取用户提额认证信息
     */
    public Subscription getUserCreditUpInfo2(Object reqBean, final ResponseCallback<GetUserCreditUpInfoRspBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {
        // Delivers GetUserCreditUpInfoRspBean; reqBean goes through buildRequestBody unchanged.
        return ZxxRetrofitHelper.getNetApi().getUserCreditUpInfo(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));

    }

    /**
     * 检测设备手机号
     */
    public Subscription checkDeviceMobile2(Object reqBean, final ResponseCallback<CheckDeviceMobileRsp> responseCallback, final ResponseCallback<Throwable> errorCallback) {


        // Result arrives as CheckDeviceMobileRsp; this call goes through getNetApi(), not the
        // login service.
        return ZxxRetrofitHelper.getNetApi().checkDeviceMobile(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));


    }


    /**
     * 获取用户的基本信息（个人信息）
     */
    public Subscription getUserMsgInfo(Object reqBean, final ResponseCallback<GetUserMsgInfoResBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {


        // Calls the service method geGetUserMsgInfo, whose name differs from this public method,
        // and the public name has no 2 suffix.
        return ZxxRetrofitHelper.getNetApi().geGetUserMsgInfo(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));


    }


    /**
     * 校验身份证
     */
    public Subscription checkIDCard2(Object reqBean, final ResponseCallback<IDCardCheckResBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {

        // The third call on getNetApiLogin() with buildAuthRequestBody, alongside getLoginInfo2
        // and getPinCode2; the result is IDCardCheckResBean.
        return ZxxRetrofitHelper.getNetApiLogin().checkIDCard(buildAuthRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));

    }


    /**
     * 获取用户的汇款信息
     */
    public Subscription getUserRemitInfo2(Object reqBean, final ResponseCallback<GetUserRemitInfoRspBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {
        // Delivers GetUserRemitInfoRspBean; queryRemitInfoByUserId2 is a separate call with its
        // own result type.
        return ZxxRetrofitHelper.getNetApi().getUserRemitInfo(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));
    }


    /**
     * 收集用户的应用列表
     */
    public Subscription collectUserApps2(Object reqBean, final ResponseCallback<Object> responseCallback, final ResponseCallback<Throwable> errorCallback) {

        // The list of apps goes inside reqBean's JSON; the callback receives an Object.
        return ZxxRetrofitHelper.getNetApi().collectUserApps(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));
    }


    /**
     * 获取用户的工资信息
     */
    public Subscription getUserSalaryList2(Object reqBean, final ResponseCallback<GetUserSalaryListRspBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {


        // Delivers GetUserSalaryListRspBean; insertSalaryRecord2 is the separate write call.
        return ZxxRetrofitHelper.getNetApi().getUserSalaryList(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));
    }


    /**
     * 提交催款
     */
    public Subscription commitComplain2(Object reqBean, final ResponseCallback<Object> responseCallback, final ResponseCallback<Throwable> errorCallback) {


        // Result is typed Object; getMayComplainState2 is a separate call, and nothing here makes
        // it run first.
        return ZxxRetrofitHelper.getNetApi().commitComplain(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));

    }


    /**
     * 获取用户的交易详情
     */
    public Subscription getUserTradeDetail2(Object reqBean, final ResponseCallback<GetUserTradeDetailResBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {
        // Delivers GetUserTradeDetailResBean; the trade to fetch is named in reqBean.
        return ZxxRetrofitHelper.getNetApi().getUserTradeDetail(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));

    }


    /**
     * 获取用户的交易列表
     */
    public Subscription getUserTradeList2(Object reqBean, final ResponseCallback<GetUserTradeListResBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {


        // GetUserTradeListResBean is the declared result type, inferred by the diamond on
        // ResponseSubscriber.
        return ZxxRetrofitHelper.getNetApi().getUserTradeList(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));

    }


    /**
     * 获取工资系统的token
     */
    public Subscription getWageSysTokenInfo2(Object reqBean, final ResponseCallback<GetWageSysTokenInfoRes> responseCallback, final ResponseCallback<Throwable> errorCallback) {


        // Delivers GetWageSysTokenInfoRes; this class does not store the token, so the caller owns
        // it.
        return ZxxRetrofitHelper.getNetApi().getWageSysTokenInfo(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));
    }


    /**
     * 删除银行卡
     */
    public Subscription deleteBankCard2(Object reqBean, final ResponseCallback<String> responseCallback, final ResponseCallback<Throwable> errorCallback) {

        // The result is typed String, as for the three upload calls; the card to delete is named
        // in reqBean.
        return ZxxRetrofitHelper.getNetApi().deleteBankCard(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));

    }

    /**
     * 获取周账单
     */
    public Subscription getWeekBill2(Object reqBean, final ResponseCallback<WeekBillResBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {
        // Delivers WeekBillResBean through the same fixed compose order.
        return ZxxRetrofitHelper.getNetApi().getWeekBill(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));

    }

    /**
     * 删除证照
     */
    public Subscription deleteCertificate2(Object reqBean, final ResponseCallback<Object> responseCallback, final ResponseCallback<Throwable> errorCallback) {

        // Result is typed Object; submitCertificate2 and getCertificateList2 are the separate
        // write and read calls.
        return ZxxRetrofitHelper.getNetApi().deleteCertificate(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));

    }


    /**
     * 获取月度打卡信息
     */
    public Subscription getZxxClockMonth2(Object reqBean, final ResponseCallback<GetZxxClockMonthResBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {

        // Delivers GetZxxClockMonthResBean; getZxxClockMonthDetail2 uses a separate service method
        // and bean.
        return ZxxRetrofitHelper.getNetApi().getZxxClockMonth(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));

    }


    /**
     * 删除工时记录
     */
    public Subscription deleteWorkHour2(Object reqBean, final ResponseCallback<DeleteRecordResBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {

        // DeleteRecordResBean is the success type; setWorkHour2 is the matching write call.
        return ZxxRetrofitHelper.getNetApi().deleteWorkHour(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));

    }

    /**
     * 获取月度打卡详情
     */
    public Subscription getZxxClockMonthDetail2(Object reqBean, final ResponseCallback<GetZxxClockMonthDetailResBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {


        // Delivers GetZxxClockMonthDetailResBean; the month to read is chosen by reqBean.
        return ZxxRetrofitHelper.getNetApi().getZxxClockMonthDetail(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));
    }


    /**
     * 获取补卡列表
     */
    public Subscription getZxxRepairClockList2(Object reqBean, final ResponseCallback<GetZxxRepairClockListResBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {

        // Delivers GetZxxRepairClockListResBean; getSurplusRepairCount2 reads the separate
        // remaining count.
        return ZxxRetrofitHelper.getNetApi().getZxxRepairClockList(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));

    }


    /**
     * 获取广告数据
     */
    public Subscription getAdDataForApp2(Object reqBean, final ResponseCallback<List<GetAdDataForAppRsp>> responseCallback, final ResponseCallback<Throwable> errorCallback) {


        // The only call here whose callback takes a List, List<GetAdDataForAppRsp>, so the chain
        // must emit the whole list as one value.
        return ZxxRetrofitHelper.getNetApi().getAdDataForApp(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));
    }


    /**
     * 插入汇款结果记录
     */
    public Subscription insertAlbumRemitResult2(Object reqBean, final ResponseCallback<Object> responseCallback, final ResponseCallback<Throwable> errorCallback) {

        // Result is typed Object; the remit result to record goes inside reqBean's JSON.
        return ZxxRetrofitHelper.getNetApi().insertAlbumRemitResult(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));

    }


    /**
     * 获取附加分的详情
     */
    public Subscription getAdditionalScoreDetail2(Object reqBean, final ResponseCallback<GetAdditionalScoreDetailRspBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {

        // Delivers GetAdditionalScoreDetailRspBean, a separate bean from the finance and sincerity
        // score details.
        return ZxxRetrofitHelper.getNetApi().getAdditionalScoreDetail(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));

    }


    /**
     * 添加资产的行驶证
     */
    public Subscription insertPropertyVehicleLicense2(Object reqBean, final ResponseCallback<Object> responseCallback, final ResponseCallback<Throwable> errorCallback) {
        // The write side for vehicle licenses; getPropertyVehicleLicense reads them back into its
        // own bean.
        return ZxxRetrofitHelper.getNetApi().insertPropertyVehicleLicense(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));

    }


    /**
     * 获取支付宝交易历史
     */
    public Subscription getAliPayHistory2(Object reqBean, final ResponseCallback<GetAliPayHistoryRspBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {

        // Delivers GetAliPayHistoryRspBean through getNetApi() with buildRequestBody.
        return ZxxRetrofitHelper.getNetApi().getAliPayHistory(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));
    }


    /**
     * 插入工资记录
     */
    public Subscription insertSalaryRecord2(Object reqBean, final ResponseCallback<Object> responseCallback, final ResponseCallback<Throwable> errorCallback
    ) {

        // Result is typed Object; the signature's closing parenthesis sits on its own line but the
        // chain is unchanged.
        return ZxxRetrofitHelper.getNetApi().insertSalaryRecord(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));
    }


    /**
     * 获取支付宝订单签名
     */
    public Subscription getAliPayOrderSign2(Object reqBean, final ResponseCallback<GetAliPayOrderRspBean> responseCallback, final ResponseCallback<Throwable> errorCallback
    ) {
        // Delivers GetAliPayOrderRspBean; this class hands the result to the caller without
        // storing or reading it.
        return ZxxRetrofitHelper.getNetApi().getAliPayOrderSign(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));
    }

    /**
     * 上传用户的汇款信息
     */
    public Subscription insertUserRemitInfo2(Object reqBean, final ResponseCallback<Object> responseCallback, final ResponseCallback<Throwable> errorCallback) {

        // Result is typed Object; getUserRemitInfo2 and queryRemitInfoByUserId2 are the separate
        // read calls.
        return ZxxRetrofitHelper.getNetApi().insertUserRemitInfo(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));

    }


    /**
     * 查询支付宝用户的注册信息
     */
    public Subscription getAlipayUserRegister2(Object reqBean, final ResponseCallback<GetAlipayUserRegisterRsp> responseCallback, final ResponseCallback<Throwable> errorCallback) {

        // Delivers GetAlipayUserRegisterRsp; the user to check is whatever reqBean carries.
        return ZxxRetrofitHelper.getNetApi().getAlipayUserRegister(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));


    }


    /**
     * 退出登录
     */
    public Subscription logout2(Object reqBean, final ResponseCallback<Object> responseCallback, final ResponseCallback<Throwable> errorCallback) {

        // Goes through getNetApi() rather than the login service; this class clears no local
        // state, so the caller handles anything kept on the device.
        return ZxxRetrofitHelper.getNetApi().logout(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));


    }


    /**
     * 获取阿里云上传文件地址
     */
    public Subscription getAliyunUploadFileUrls2(Object reqBean, final ResponseCallback<GetUploadFileUrlsRsp> responseCallback, final ResponseCallback<Throwable> errorCallback) {

        // Delivers GetUploadFileUrlsRsp; getOssFileUrl2 is a separate call with its own result
        // bean.
        return ZxxRetrofitHelper.getNetApi().getAliyunUploadFileUrls(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));

    }


    /**
     * 退出登录时发送短信验证码
     */
    public Subscription logoutSendSMS2(Object reqBean, final ResponseCallback<Object> responseCallback, final ResponseCallback<Throwable> errorCallback) {

        // Result is typed Object; nothing in this class ties it to logoutVerifySMS2, so the caller
        // keeps the send-then-verify order.
        return ZxxRetrofitHelper.getNetApi().logoutSendSMS(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));

    }


    /**
     * 获取APP的基本信息
     */
    public Subscription getAppInfo2(Object reqBean, final ResponseCallback<AppInfoResBean> responseCallback, final ResponseCallback<Throwable> errorCallback
    ) {

        // Delivers AppInfoResBean; getAppVersion2 is a separate call with its own bean.
        return ZxxRetrofitHelper.getNetApi().getAppInfo(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));


    }


    /**
     * 退出登录时校验短信验证码
     */
    public Subscription logoutVerifySMS2(Object reqBean, final ResponseCallback<LogoutVerifySMSRsp> responseCallback, final ResponseCallback<Throwable> errorCallback) {

        // Delivers LogoutVerifySMSRsp; the code to check goes in reqBean, and no sent code is kept
        // here to compare against.
        return ZxxRetrofitHelper.getNetApi().logoutVerifySMS(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));

    }


    /**
     * 获取APP版本信息
     */
    public Subscription getAppVersion2(Object reqBean, final ResponseCallback<AppVersionResBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {


        // Delivers AppVersionResBean through the same three-step chain.
        return ZxxRetrofitHelper.getNetApi().getAppVersion(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));

    }


    /**
     * 根据用户ID查询汇款信息
     */
    public Subscription queryRemitInfoByUserId2(Object reqBean, final ResponseCallback<QueryRemitInfoByUserIdRsp> responseCallback, final ResponseCallback<Throwable> errorCallback) {


        // Delivers QueryRemitInfoByUserIdRsp; the user ID is taken from reqBean's fields, not from
        // any stored state.
        return ZxxRetrofitHelper.getNetApi().queryRemitInfoByUserId(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));

    }


    /**
     * 获取用户已经绑定的银行卡
     */
    public Subscription getBankCardList2(Object reqBean, final ResponseCallback<GetBankCardListResBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {


        // Delivers GetBankCardListResBean; uploadBankCard2 and deleteBankCard2 change the list
        // this call reads.
        return ZxxRetrofitHelper.getNetApi().getBankCardList(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));
    }


    /**
     * 查询用户的返费汇总
     */
    public Subscription queryUserReturnFeeSummary2(Object reqBean, final ResponseCallback<ReturnFeeOrderListRspBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {


        // The result bean is ReturnFeeOrderListRspBean; its type must match the service's declared
        // result.
        return ZxxRetrofitHelper.getNetApi().queryUserReturnFeeSummary(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));


    }


    /**
     * 获取银行列表
     */
    public Subscription getBankList2(Object reqBean, final ResponseCallback<BankListResBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {


        // Delivers BankListResBean, separate from the user's own cards from getBankCardList2.
        return ZxxRetrofitHelper.getNetApi().getBankList(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));

    }


    /**
     * 发送信用消息
     */
    public Subscription sendCreditMsg2(Object reqBean, final ResponseCallback<Object> responseCallback, final ResponseCallback<Throwable> errorCallback) {


        // Result is typed Object; the message content goes in reqBean's JSON.
        return ZxxRetrofitHelper.getNetApi().sendCreditMsg(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));


    }


    /**
     * 查询用户的证照信息
     */
    public Subscription getCertificateList2(Object reqBean, final ResponseCallback<GetCertificateListRspBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {


        // Delivers GetCertificateListRspBean; submitCertificate2 and deleteCertificate2 change
        // what it returns.
        return ZxxRetrofitHelper.getNetApi().getCertificateList(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));


    }


    /**
     * 设置补助
     */
    public Subscription setCreditSubsidy2(Object reqBean, final ResponseCallback<Object> responseCallback, final ResponseCallback<Throwable> errorCallback) {


        // Result is typed Object; upUserIsSubsidy2 is a separate call through a different service
        // method.
        return ZxxRetrofitHelper.getNetApi().setCreditSubsidy(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));

    }


    /**
     * 查询打卡是否已关闭
     */
    public Subscription getClockIsClosedInfo2(Object reqBean, final ResponseCallback<GetClockIsClosedInfoResBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {


        // Delivers GetClockIsClosedInfoResBean; nothing here checks it before zxxClock2, so the
        // caller decides whether to read it first.
        return ZxxRetrofitHelper.getNetApi().getClockIsClosedInfo(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));
    }


    /**
     * 工时管理，提交工时
     */
    public Subscription setWorkHour2(Object reqBean, final ResponseCallback<SetWorkHourResBean> responseCallback, final ResponseCallback<Throwable> errorCallback) {

        // Delivers SetWorkHourResBean; deleteWorkHour2 undoes entries through its own service
        // method.
        return ZxxRetrofitHelper.getNetApi().setWorkHour(buildRequestBody(reqBean))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.transformResponse())
                .subscribe(new ResponseSubscriber<>(responseCallback, errorCallback));


    }


}
