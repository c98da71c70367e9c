/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Retrofit generates the
 * implementation at runtime and resolves each relative path against the base URL of the Retrofit
 * instance that creates it. All but two methods POST a single ReqBodyBean, which the configured
 * converter serializes. All but one method wrap their result in the generic PostCommonBean
 * envelope, with the type argument naming the payload class. Each method returns an RxJava 1
 * Observable, so a registered RxJava call adapter is required; nothing is sent until subscription,
 * and each new subscription issues a fresh request.
 */
package com.wallet.app.mywallet.http;

import com.wallet.app.mywallet.entity.reqmodle.ReqBodyBean;
import com.wallet.app.mywallet.entity.resmodle.AddUserTextMsgResBean;
import com.wallet.app.mywallet.entity.resmodle.AppInfoResBean;
import com.wallet.app.mywallet.entity.resmodle.AppVersionResBean;
import com.wallet.app.mywallet.entity.resmodle.ApplyAlbumRspBean;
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
import com.wallet.app.mywallet.entity.resmodle.PostCommonBean;
import com.wallet.app.mywallet.entity.resmodle.QueryRemitInfoByUserIdRsp;
import com.wallet.app.mywallet.entity.resmodle.ReturnFeeApplyResBean;
import com.wallet.app.mywallet.entity.resmodle.ReturnFeeOrderListRspBean;
import com.wallet.app.mywallet.entity.resmodle.ServerTimeResBean;
import com.wallet.app.mywallet.entity.resmodle.SetWorkHourResBean;
import com.wallet.app.mywallet.entity.resmodle.WeekBillResBean;
import com.wallet.app.mywallet.entity.resmodle.ZxxClockResBean;
import com.wallet.app.mywallet.entity.resmodle.ZxxOfflineClockResBean;

import java.util.List;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Methods hold no logic; the annotation path, the HTTP method and the declared return type
 * together form the wire contract. If the JSON shape no longer fits the PostCommonBean type
 * argument, the conversion failure reaches subscribers through onError rather than as a normal
 * emission. Renaming a Java method does not change the request, because only the annotation path
 * is sent.
 */
public interface NetApi {

    //服务器时间
    @GET("GlobalConfig/ServTimeStamp")
    Observable<PostCommonBean<ServerTimeResBean>> getServerTimeStamp();

    //获取OSS上传地址
    @POST("Aliyun/GetUploadFileUrls")
    Observable<PostCommonBean<GetUploadFileUrlsRsp>> getAliyunUploadFileUrls(@Body ReqBodyBean reqBodyBean);

    //查询所有公司名称
    @POST("ZXX_BaseData/ZXX_GetAllCompanyInfo")
    Observable<PostCommonBean<CompanyListResBean>> getCompanyList(@Body ReqBodyBean reqBodyBean);

    //查询当前就业信息
    @POST("ZXX_Audit/ZXX_GetCurrentJobInfo")
    Observable<PostCommonBean<GetCurrentJobInfoResBean>> getCurrentJobInfo(@Body ReqBodyBean reqBodyBean);

    //查询用户银行卡
    @POST("ZXX_Audit/ZXX_QueryBankCard")
    Observable<PostCommonBean<GetBankCardListResBean>> getBankCardList(@Body ReqBodyBean reqBodyBean);

    //查询用户月工资单
    @POST("ZXX_MonthBill/ZXX_MonthBill_GetMonthUserPayBill")
    Observable<PostCommonBean<PayrollResBean>> getPayrollList(@Body ReqBodyBean reqBodyBean);

    //个人身份验证
    @POST("WDGP_UserCenter_Login/UserCenter_IDCardCheck")
    Observable<PostCommonBean<IDCardCheckResBean>> checkIDCard(@Body ReqBodyBean reqBodyBean);

    //登录
    @POST("WDGP_UserCenter_Login/UserCenter_Login")
    Observable<PostCommonBean<LoginResBean>> getLoginInfo(@Body ReqBodyBean reqBodyBean);

    //获取短信验证码
    @POST("WDGP_UserCenter_Login/UserCenter_AskVCode")
    Observable<PostCommonBean<PinNumRspBean>> getPinCode(@Body ReqBodyBean reqBodyBean);

    //获取劳务联系电话
    @POST("ZXX_SystemCfg/GetLaborMobile")
    Observable<PostCommonBean<GetLaborMobileResBean>> getLaborMobile(@Body ReqBodyBean reqBodyBean);

    //查询工时数据
    @POST("ZXX_WorkHours/ZXX_WorkHours_QueryRecord")
    Observable<PostCommonBean<GetQueryRecordResBean>> getQueryRecord(@Body ReqBodyBean reqBodyBean);

    //删除工时记录
    @POST("ZXX_WorkHours/ZXX_WorkHours_DelMsgRecord")
    Observable<PostCommonBean<DeleteRecordResBean>> deleteWorkHour(@Body ReqBodyBean reqBodyBean);

    //设置工时数据
    @POST("ZXX_WorkHours/ZXX_WorkHours_SetWorkHours")
    Observable<PostCommonBean<SetWorkHourResBean>> setWorkHour(@Body ReqBodyBean reqBodyBean);

    //离线打卡
    @POST("ZXX_Clock/ZXX_ClockOffline")
    Observable<PostCommonBean<ZxxOfflineClockResBean>> zxxOfflineClock(@Body ReqBodyBean reqBodyBean);

    //查询自己维护打卡记录
    @POST("ZXX_Clock/ZXX_Clock_QueryRepairRecord")
    Observable<PostCommonBean<GetZxxRepairClockListResBean>> getZxxRepairClockList(@Body ReqBodyBean reqBodyBean);


    //用户中心获取周账单数据
    @POST("ZXX_WeekBill/ZXX_WeekBill_Display")
    Observable<PostCommonBean<WeekBillResBean>> getWeekBill(@Body ReqBodyBean reqBodyBean);

    //查询本月还能维护的漏卡次数
    @POST("ZXX_Clock/ZXX_Clock_QuerySurplusRepairCount")
    Observable<PostCommonBean<MonthRepairCountResBean>> getSurplusRepairCount(@Body ReqBodyBean reqBodyBean);

    //提交意见反馈
    @POST("ZXX_UserComplain/CommitComplain")
    Observable<PostCommonBean<Object>> commitComplain(@Body ReqBodyBean reqBodyBean);

    /**
     * Differs from the other endpoints in three ways: it uses GET with query parameters instead of
     * a body, it adds two fixed headers to every request, and it binds the response straight to
     * ApplyAlbumRspBean without the PostCommonBean envelope, so envelope-based handling does not
     * apply here. Retrofit omits a query parameter whose argument is null, so a null taskToken,
     * for example, sends the request without that key.
     */
    @GET("sdkapi/getResultForOrg")
    @Headers({"isEncrypt:false","Authorization:YOUR_AUTHORIZATION_TOKEN"})
    Observable<ApplyAlbumRspBean> getResultForOrg(@Query("apiKey") String apiKey, @Query("orgAccount") String orgAccount, @Query("taskToken") String taskToken);

    //获取阿里云STS临时token
    @POST("Aliyun/WD_ALI_GetAliSTS")
    Observable<PostCommonBean<CredentialResBean>> getAliSTS(@Body ReqBodyBean reqBodyBean);

    /**
     * Shares the Aliyun path prefix with getAliyunUploadFileUrls and getAliSTS; the
     * GetOssFileUrlRsp payload comes back inside the usual envelope.
     */
    @POST("Aliyun/GetFileUrl")
    Observable<PostCommonBean<GetOssFileUrlRsp>> getOssFileUrl(@Body ReqBodyBean reqBodyBean);

    //获取APP版本号
    @POST("ZXX_SystemCfg/VersionInfo")
    Observable<PostCommonBean<AppVersionResBean>> getAppVersion(@Body ReqBodyBean reqBodyBean);

    //获取APP底层数据
    @POST("ZXX_SystemCfg/AppInfo")
    Observable<PostCommonBean<AppInfoResBean>> getAppInfo(@Body ReqBodyBean reqBodyBean);

    //查询资产列表
    @POST("ZXX_Credit/GetPropertyList")
    Observable<PostCommonBean<GetPropertyListRspBean>> getPropertyList(@Body ReqBodyBean reqBodyBean);

    // 用户账户流水
    @POST("ZXX_Credit/GetCreditFlow")
    Observable<PostCommonBean<GetCreditFlowRspBean>> getCreditFlow(@Body ReqBodyBean reqBodyBean);

    //获取用户信息
    @POST("ZXX_UserMsgCenter/ZXX_UserMsgCenter_GetUserMsgInfo")
    Observable<PostCommonBean<GetUserMsgInfoResBean>> geGetUserMsgInfo(@Body ReqBodyBean reqBodyBean);

    //采集用户应用列表
    @POST("ZXX_UserInfoCollect/CollectUserApps")
    Observable<PostCommonBean<Object>> collectUserApps(@Body ReqBodyBean reqBodyBean);

    //查询月打卡情况
    @POST("ZXX_Clock/ZXX_Clock_MonthCalender")
    Observable<PostCommonBean<GetZxxClockMonthResBean>> getZxxClockMonth(@Body ReqBodyBean reqBodyBean);

    //查询月打卡明细
    @POST("ZXX_Clock/ZXX_Clock_QueryMonthRecord")
    Observable<PostCommonBean<GetZxxClockMonthDetailResBean>> getZxxClockMonthDetail(@Body ReqBodyBean reqBodyBean);

    //登出
    @POST("ZXX_Login/Logout")
    Observable<PostCommonBean<Object>> logout(@Body ReqBodyBean reqBodyBean);

    //添加用户文本消息
    @POST("ZXX_UserMsgCenter/ADD_User_Text_Msg")
    Observable<PostCommonBean<AddUserTextMsgResBean>> addUserTextMsg(@Body ReqBodyBean reqBodyBean);

    //获取用户消息列表
    @POST("ZXX_WeekBill/ZXX_WeekBill_GainMsg")
    Observable<PostCommonBean<MessageResBean>> getMessageList(@Body ReqBodyBean reqBodyBean);

    //查询自己提现记录列表
    @POST("ZXX_WithdrawMgr/ZXX_WithdrawMgr_GetUserTradeList")
    Observable<PostCommonBean<GetUserTradeListResBean>> getUserTradeList(@Body ReqBodyBean reqBodyBean);

    //查询自己提现记录详情
    @POST("ZXX_WithdrawMgr/ZXX_WithdrawMgr_GetUserTradeDetail")
    Observable<PostCommonBean<GetUserTradeDetailResBean>> getUserTradeDetail(@Body ReqBodyBean reqBodyBean);

    /**
     * The payload is typed as String, not a bean, so any structured data the server returns must
     * be handled by the caller. deleteBankCard, uploadWorkCard and uploadIDCard follow the same
     * pattern.
     */
    @POST("ZXX_Audit/ZXX_AddBankCard")
    Observable<PostCommonBean<String>> uploadBankCard(@Body ReqBodyBean reqBodyBean);

    /**
     * Same ZXX_Audit prefix and String payload as uploadBankCard. The request body must identify
     * the card, since the signature carries nothing but the ReqBodyBean.
     */
    @POST("ZXX_Audit/ZXX_DeleteBankCard")
    Observable<PostCommonBean<String>> deleteBankCard(@Body ReqBodyBean reqBodyBean);

    /**
     * Returns a String payload, like the bank card and ID card calls under ZXX_Audit.
     */
    @POST("ZXX_Audit/ZXX_UploadWorkCard")
    Observable<PostCommonBean<String>> uploadWorkCard(@Body ReqBodyBean reqBodyBean);

    //获取银行列表
    @POST("ZXX_SystemCfg/BankList")
    Observable<PostCommonBean<BankListResBean>> getBankList(@Body ReqBodyBean reqBodyBean);

    /**
     * Reads a GetCreditOnOffResBean from the ZXX_Credit group. Its subsidy setter below is posted
     * under ZXX_Clock, not ZXX_Credit.
     */
    @POST("ZXX_Credit/GetCreditOnOff")
    Observable<PostCommonBean<GetCreditOnOffResBean>> getCreditOnOff(@Body ReqBodyBean reqBodyBean);

    /**
     * Although the name refers to credit, the path sits under ZXX_Clock. The payload is declared
     * as Object, so no typed data class is bound to the response.
     */
    @POST("ZXX_Clock/SetCreditSubsidy")
    Observable<PostCommonBean<Object>> setCreditSubsidy(@Body ReqBodyBean reqBodyBean);

    /**
     * The path keeps the spelling "Retrun" exactly as written, and the server route depends on
     * that string. The method name can change freely, but the path text cannot.
     */
    @POST("ZXX_ReturnFeeBill/ZXX_ReturnFee_UserRetrunFee_Select")
    Observable<PostCommonBean<GetRetrunFeeListResBean>> getRetrunFeeList(@Body ReqBodyBean reqBodyBean);

    /**
     * Detail counterpart of getRetrunFeeList. The path uses the same "Retrun" spelling, and the
     * response binds to GetReturnFeeDetailRseBean.
     */
    @POST("ZXX_ReturnFeeBill/ZXX_ReturnFee_UserRetrunFee_Detail_Select")
    Observable<PostCommonBean<GetReturnFeeDetailRseBean>> getReturnFeeDetailList(@Body ReqBodyBean reqBodyBean);

    //提交用户问卷答案
    @POST("ZXX_Credit/InsertUserAnswerResult")
    Observable<PostCommonBean<Object>> submitAnswer(@Body ReqBodyBean reqBodyBean);

    //获取征信问卷调查
    @POST("ZXX_Credit/GetQuestionnaireForUser")
    Observable<PostCommonBean<GetQuestionnaireRspBean>> getQuestionnaire(@Body ReqBodyBean reqBodyBean);

    /**
     * Second questionnaire route. It deserializes into the same GetQuestionnaireRspBean as
     * getQuestionnaire, so any change to that bean has to stay compatible with both responses.
     */
    @POST("ZXX_Credit/GetQuestionnaireForUserVer2")
    Observable<PostCommonBean<GetQuestionnaireRspBean>> getQuestionnaireV2(@Body ReqBodyBean reqBodyBean);

    //上传车辆信息登记
    @POST("ZXX_Credit/InsertPropertyVehicleLicense")
    Observable<PostCommonBean<Object>> insertPropertyVehicleLicense(@Body ReqBodyBean reqBodyBean);

    /**
     * Read side of insertPropertyVehicleLicense. That call's payload is Object, while this one
     * binds GetPropertyVehicleLicenseRspBean.
     */
    @POST("ZXX_Credit/GetPropertyVehicleLicense")
    Observable<PostCommonBean<GetPropertyVehicleLicenseRspBean>> getPropertyVehicleLicense(@Body ReqBodyBean reqBodyBean);

    /**
     * Posted under ZXX_Activity, like the AppTrack and URC calls. Its payload binds to
     * GetAppBannersRsp.
     */
    @POST("ZXX_Activity/GetAppBanners")
    Observable<PostCommonBean<GetAppBannersRsp>> getAppBanners(@Body ReqBodyBean reqBodyBean);

    /**
     * Shares the ZXX_Login prefix with cancelAuthIDCard at the end of the interface. Its payload
     * binds to GetMyAuthIDCardRsp.
     */
    @POST("ZXX_Login/GetMyAuthIDCard")
    Observable<PostCommonBean<GetMyAuthIDCardRsp>> getMyAuthIDCard(@Body ReqBodyBean reqBodyBean);

    //埋点上报
    @POST("ZXX_Activity/AppTrack")
    Observable<PostCommonBean<Object>> appTrack(@Body ReqBodyBean reqBodyBean);

    /**
     * Returns an IsPopFDQuestionnaireRspBean from ZXX_Credit. Callers decide from that payload
     * whether to show the questionnaire flow.
     */
    @POST("ZXX_Credit/IsPopUpFuDanQuestionnaire")
    Observable<PostCommonBean<IsPopFDQuestionnaireRspBean>> isPopFDQuestionnaire(@Body ReqBodyBean reqBodyBean);

    /**
     * Sibling of isPopFDQuestionnaire on the same prefix. Note the lower-case "Fd" in this method
     * name against "FD" in the other.
     */
    @POST("ZXX_Credit/IsPopUpFuDanUserTips")
    Observable<PostCommonBean<IsPopFDUserTipsRspBean>> isPopFdUserTips(@Body ReqBodyBean reqBodyBean);

    /**
     * Returns the user's credit data as GetUserCreditRseBean. The "Rse" suffix matches
     * GetReturnFeeDetailRseBean and must be written as the class name stands.
     */
    @POST("ZXX_Credit/GetUserCredit")
    Observable<PostCommonBean<GetUserCreditRseBean>> getUserCredit(@Body ReqBodyBean reqBodyBean);

    /**
     * Separate ZXX_Credit route whose payload binds to GetUserCreditUpInfoRspBean rather than to
     * the GetUserCredit bean.
     */
    @POST("ZXX_Credit/GetUserCreditUpInfo")
    Observable<PostCommonBean<GetUserCreditUpInfoRspBean>> getUserCreditUpInfo(@Body ReqBodyBean reqBodyBean);

    /**
     * Posted under ZXX_XXC_Drivers. The payload is Object, so the response gets no typed fields.
     */
    @POST("ZXX_XXC_Drivers/GetMbrInsurance")
    Observable<PostCommonBean<Object>> getMbrInsurance(@Body ReqBodyBean reqBodyBean);

    /**
     * Same ZXX_XXC_Drivers prefix and untyped Object payload as getMbrInsurance.
     */
    @POST("ZXX_XXC_Drivers/GetMbrRepayPlan")
    Observable<PostCommonBean<Object>> getMbrRepayPlan(@Body ReqBodyBean reqBodyBean);

    /**
     * The method name bankTip does not match its path, ZXX_BankConfigTipQuery, so search by the
     * path when tracing server behavior.
     */
    @POST("ZXX_Audit/ZXX_BankConfigTipQuery")
    Observable<PostCommonBean<BankConfigTipQueryRsp>> bankTip(@Body ReqBodyBean reqBodyBean);

    /**
     * Posted under ZXX_Task_Activity, the only endpoint here with that prefix. Its payload binds
     * to GetWageSysTokenInfoRes.
     */
    @POST("ZXX_Task_Activity/GetWageSysTokenInfo")
    Observable<PostCommonBean<GetWageSysTokenInfoRes>> getWageSysTokenInfo(@Body ReqBodyBean reqBodyBean);

    /**
     * List side of the skills-certificate calls. The submit and delete routes that follow return
     * Object payloads, so a refresh after either of them goes through this method.
     */
    @POST("ZXX_Credit/GetUserSkillsCertificate")
    Observable<PostCommonBean<GetCertificateListRspBean>> getCertificateList(@Body ReqBodyBean reqBodyBean);

    //用户提交技能证书
    @POST("ZXX_Credit/InsertUserSkillsCertificate")
    Observable<PostCommonBean<Object>> submitCertificate(@Body ReqBodyBean reqBodyBean);

    //删除技能证书
    @POST("ZXX_Credit/DeleteUserSkillsCertificate")
    Observable<PostCommonBean<Object>> deleteCertificate(@Body ReqBodyBean reqBodyBean);

    //提交工资记录
    @POST("ZXX_Credit/InsertSalaryRecord")
    Observable<PostCommonBean<Object>> insertSalaryRecord(@Body ReqBodyBean reqBodyBean);

    /**
     * Untyped Object payload on ZXX_Credit. The outcome can only be read from the PostCommonBean
     * envelope.
     */
    @POST("ZXX_Credit/SendCreditMsg")
    Observable<PostCommonBean<Object>> sendCreditMsg(@Body ReqBodyBean reqBodyBean);

    /**
     * Returns a GetWhiteListRspBean from ZXX_Credit.
     */
    @POST("ZXX_Credit/GetWhiteList")
    Observable<PostCommonBean<GetWhiteListRspBean>> getWhiteList(@Body ReqBodyBean reqBodyBean);

    //提交转账结果
    @POST("ZXX_Credit/InsertRemitResult")
    Observable<PostCommonBean<Object>> insertUserRemitInfo(@Body ReqBodyBean reqBodyBean);

    //获取用户转账信息
    @POST("ZXX_Credit/GetUserRemitInfo")
    Observable<PostCommonBean<GetUserRemitInfoRspBean>> getUserRemitInfo(@Body ReqBodyBean reqBodyBean);

    //相册授信回填
    @POST("ZXX_Credit/InsertAlbumRemitResult")
    Observable<PostCommonBean<Object>> insertAlbumRemitResult(@Body ReqBodyBean reqBodyBean);

    //获取广告配置数据
    @POST("ZXX_App_ADConfig/GetDataForApp")
    Observable<PostCommonBean<List<GetAdDataForAppRsp>>> getAdDataForApp(@Body ReqBodyBean reqBodyBean);

    /**
     * Read side of insertSalaryRecord. The insert call returns Object, while this call binds the
     * list to GetUserSalaryListRspBean.
     */
    @POST("ZXX_Credit/GetUserSalaryList")
    Observable<PostCommonBean<GetUserSalaryListRspBean>> getUserSalaryList(@Body ReqBodyBean reqBodyBean);

    /**
     * One of three score-detail calls on ZXX_Credit, each with its own response bean.
     */
    @POST("ZXX_Credit/GetSincerityScoreDetail")
    Observable<PostCommonBean<GetSincerityScoreDetailRspBean>> getSincerityScoreDetail(@Body ReqBodyBean reqBodyBean);

    /**
     * Its bean name, GetFinanceScoreDetailBean, lacks the "Rsp" suffix that its two siblings
     * carry.
     */
    @POST("ZXX_Credit/GetFinanceScoreDetail")
    Observable<PostCommonBean<GetFinanceScoreDetailBean>> getFinanceScoreDetail(@Body ReqBodyBean reqBodyBean);

    /**
     * The method name does not match the path GetXXFEXTList, so look it up by path, not by name.
     */
    @POST("ZXX_Credit/GetXXFEXTList")
    Observable<PostCommonBean<GetAdditionalScoreDetailRspBean>> getAdditionalScoreDetail(@Body ReqBodyBean reqBodyBean);

    /**
     * Returns a GetOverdueListRspBean from ZXX_Credit.
     */
    @POST("ZXX_Credit/GetOverdueList")
    Observable<PostCommonBean<GetOverdueListRspBean>> getOverdueList(@Body ReqBodyBean reqBodyBean);

    /**
     * Returns a GetCreditIsProtectionRspBean from ZXX_Credit.
     */
    @POST("ZXX_Credit/GetCreditIsProtection")
    Observable<PostCommonBean<GetCreditIsProtectionRspBean>> getCreditIsProtection(@Body ReqBodyBean reqBodyBean);

    /**
     * The only route under ZXX_Remit. The other remit calls above are posted under ZXX_Credit.
     */
    @POST("ZXX_Remit/Query_RemitInfoByUserId")
    Observable<PostCommonBean<QueryRemitInfoByUserIdRsp>> queryRemitInfoByUserId(@Body ReqBodyBean reqBodyBean);

    /**
     * Posted under ZXX_Audit even though it concerns Alipay registration. The ZXX_AppPay Alipay
     * calls are further down.
     */
    @POST("ZXX_Audit/ZXX_GetAlipayUserRegister")
    Observable<PostCommonBean<GetAlipayUserRegisterRsp>> getAlipayUserRegister(@Body ReqBodyBean reqBodyBean);

    /**
     * First of three URC calls on ZXX_Activity. This one binds a GetURCObtainQuestionRsp payload.
     */
    @POST("ZXX_Activity/GetURCObtainQuestion")
    Observable<PostCommonBean<GetURCObtainQuestionRsp>> getURCObtainQuestion(@Body ReqBodyBean reqBodyBean);

    /**
     * Second URC call. Its payload binds to GetURCAccBuyCarPageRsp.
     */
    @POST("ZXX_Activity/GetURCAccBuyCarPage")
    Observable<PostCommonBean<GetURCAccBuyCarPageRsp>> getURCAccBuyCarPage(@Body ReqBodyBean reqBodyBean);

    /**
     * Third URC call. It returns an untyped Object payload, so only the envelope can be inspected.
     */
    @POST("ZXX_Activity/UploadURCQuestionSts")
    Observable<PostCommonBean<Object>> uploadURCQuestionSts(@Body ReqBodyBean reqBodyBean);

    //自助补卡
    @POST("ZXX_Clock/ZXX_Clock_RepairClockBySelf")
    Observable<PostCommonBean<ZxxClockResBean>> zxxRepairClock(@Body ReqBodyBean reqBodyBean);

    //查询返费订单列表
    @POST("ZXX_ReturnFeeBill/QueryUserReturnFeeSummary")
    Observable<PostCommonBean<ReturnFeeOrderListRspBean>> queryUserReturnFeeSummary(@Body ReqBodyBean reqBodyBean);

    //查询返费信息详情
    @POST("ZXX_ReturnFeeBill/CurrentReturnFeeInfo")
    Observable<PostCommonBean<CurrentReturnFeeInfoRspBean>> getCurrentReturnFeeInfo(@Body ReqBodyBean reqBodyBean);

    //点补提交
    @POST("ZXX_Credit/UpUserIsSubsidy")
    Observable<PostCommonBean<Object>> upUserIsSubsidy(@Body ReqBodyBean reqBodyBean);

    /**
     * First of the ZXX_AppPay calls. Its payload binds to GetAliPayOrderRspBean.
     */
    @POST("ZXX_AppPay/GetAliPayOrderSign")
    Observable<PostCommonBean<GetAliPayOrderRspBean>> getAliPayOrderSign(@Body ReqBodyBean reqBodyBean);

    /**
     * Same ZXX_AppPay prefix. The history response binds to GetAliPayHistoryRspBean.
     */
    @POST("ZXX_AppPay/GetAliPayHistory")
    Observable<PostCommonBean<GetAliPayHistoryRspBean>> getAliPayHistory(@Body ReqBodyBean reqBodyBean);

    /**
     * Returns the GetXXCPaySwitchRspBean payload from ZXX_AppPay. The XXC tracking call below is
     * posted to the same prefix.
     */
    @POST("ZXX_AppPay/GetXXCPaySwitch")
    Observable<PostCommonBean<GetXXCPaySwitchRspBean>> getXXCPaySwitch(@Body ReqBodyBean reqBodyBean);

    //XXC埋点
    @POST("ZXX_AppPay/XXCAppDataTrack")
    Observable<PostCommonBean<Object>> xxcAppDataTrack(@Body ReqBodyBean reqBodyBean);

    /**
     * Returns a GetClockIsClosedInfoResBean from ZXX_Clock, the group that also holds the clock-in
     * and repair calls.
     */
    @POST("ZXX_Clock/GetClockIsClosedInfo")
    Observable<PostCommonBean<GetClockIsClosedInfoResBean>> getClockIsClosedInfo(@Body ReqBodyBean reqBodyBean);

    /**
     * Shares the ZxxClockResBean payload with zxxRepairClock, so a change to that bean affects
     * both the normal clock-in response and the self-repair response.
     */
    @POST("ZXX_Clock/ZXX_Clock")
    Observable<PostCommonBean<ZxxClockResBean>> zxxClock(@Body ReqBodyBean reqBodyBean);

    /**
     * The ZXX_Audit upload returns a String payload, matching uploadBankCard and uploadWorkCard.
     */
    @POST("ZXX_Audit/ZXX_UploadIDCard")
    Observable<PostCommonBean<String>> uploadIDCard(@Body ReqBodyBean reqBodyBean);

    //注销登出发送短信
    @POST("ZXX_Login/Logout_SendSMS")
    Observable<PostCommonBean<Object>> logoutSendSMS(@Body ReqBodyBean reqBodyBean);

    // 注销点击获取验证码后校验验证码
    @POST("ZXX_Login/LogoutVerifySMS")
    Observable<PostCommonBean<LogoutVerifySMSRsp>> logoutVerifySMS(@Body ReqBodyBean reqBodyBean);

    //查询是否可投诉
    @POST("ZXX_UserComplain/GetMayComplainState")
    Observable<PostCommonBean<GetMayComplainStateRes>> getMayComplainState(@Body ReqBodyBean reqBodyBean);

    //获取意见反馈记录
    @POST("ZXX_UserComplain/GetComplainList")
    Observable<PostCommonBean<GetComplainListResBean>> getComplainList(@Body ReqBodyBean reqBodyBean);

    //申请返费
    @POST("ZXX_ReturnFeeBill/ZXX_ReturnFee_UserRetrunFee_Apply")
    Observable<PostCommonBean<ReturnFeeApplyResBean>> applyReturnFee(@Body ReqBodyBean reqBodyBean);

    //简易注销账户
    @POST("ZXX_Login/ZXX_AppUserWrittenOffSimple")
    Observable<PostCommonBean<Object>> appUserWrittenOffSimple(@Body ReqBodyBean reqBodyBean);

    /**
     * Write side of the save-money state. The payload is untyped Object, so callers read the
     * result from getSaveMoneyState.
     */
    @POST("ZXX_APP_User/UpdateSaveMoneyState")
    Observable<PostCommonBean<Object>> updateSaveMoneyState(@Body ReqBodyBean reqBodyBean);

    /**
     * Read side paired with updateSaveMoneyState. Both routes are under ZXX_APP_User, and the
     * payload binds to GetSaveMoneyStateRspBean.
     */
    @POST("ZXX_APP_User/GetSaveMoneyState")
    Observable<PostCommonBean<GetSaveMoneyStateRspBean>> getSaveMoneyState(@Body ReqBodyBean reqBodyBean);

    // 判断手机号是否存在
    @POST("ZXX_Login/ZXX_CheckDeviceMobile")
    Observable<PostCommonBean<CheckDeviceMobileRsp>> checkDeviceMobile(@Body ReqBodyBean reqBodyBean);

    // 撤销授权
    @POST("ZXX_Login/CancelAuthIDCard")
    Observable<PostCommonBean<Object>> cancelAuthIDCard(@Body ReqBodyBean reqBodyBean);

}
