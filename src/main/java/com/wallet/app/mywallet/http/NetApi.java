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

import rx.b_2;

import s8.a_2;
import s8.f_2;
import s8.k_2;
import s8.o_2;
import s8.t_2;

/**
 * Each method stands for one server path, named in the string of its annotation. Apart from
 * getServerTimeStamp and getResultForOrg, every method takes a single ReqBodyBean and returns its
 * result wrapped in PostCommonBean, so callers unwrap all of them the same way. Where the type
 * inside is Object, the payload is not mapped to any class, and callers get nothing typed beyond
 * the wrapper.
 */
public interface NetApi {

    //服务器时间
    @f_2("GlobalConfig/ServTimeStamp")
    b_2<PostCommonBean<ServerTimeResBean>> getServerTimeStamp();

    //获取OSS上传地址
    @o_2("Aliyun/GetUploadFileUrls")
    b_2<PostCommonBean<GetUploadFileUrlsRsp>> getAliyunUploadFileUrls(@a_2 ReqBodyBean reqBodyBean);

    //查询所有公司名称
    @o_2("ZXX_BaseData/ZXX_GetAllCompanyInfo")
    b_2<PostCommonBean<CompanyListResBean>> getCompanyList(@a_2 ReqBodyBean reqBodyBean);

    //查询当前就业信息
    @o_2("ZXX_Audit/ZXX_GetCurrentJobInfo")
    b_2<PostCommonBean<GetCurrentJobInfoResBean>> getCurrentJobInfo(@a_2 ReqBodyBean reqBodyBean);

    //查询用户银行卡
    @o_2("ZXX_Audit/ZXX_QueryBankCard")
    b_2<PostCommonBean<GetBankCardListResBean>> getBankCardList(@a_2 ReqBodyBean reqBodyBean);

    //查询用户月工资单
    @o_2("ZXX_MonthBill/ZXX_MonthBill_GetMonthUserPayBill")
    b_2<PostCommonBean<PayrollResBean>> getPayrollList(@a_2 ReqBodyBean reqBodyBean);

    //个人身份验证
    @o_2("WDGP_UserCenter_Login/UserCenter_IDCardCheck")
    b_2<PostCommonBean<IDCardCheckResBean>> checkIDCard(@a_2 ReqBodyBean reqBodyBean);

    //登录
    @o_2("WDGP_UserCenter_Login/UserCenter_Login")
    b_2<PostCommonBean<LoginResBean>> getLoginInfo(@a_2 ReqBodyBean reqBodyBean);

    //获取短信验证码
    @o_2("WDGP_UserCenter_Login/UserCenter_AskVCode")
    b_2<PostCommonBean<PinNumRspBean>> getPinCode(@a_2 ReqBodyBean reqBodyBean);

    //获取劳务联系电话
    @o_2("ZXX_SystemCfg/GetLaborMobile")
    b_2<PostCommonBean<GetLaborMobileResBean>> getLaborMobile(@a_2 ReqBodyBean reqBodyBean);

    //查询工时数据
    @o_2("ZXX_WorkHours/ZXX_WorkHours_QueryRecord")
    b_2<PostCommonBean<GetQueryRecordResBean>> getQueryRecord(@a_2 ReqBodyBean reqBodyBean);

    //删除工时记录
    @o_2("ZXX_WorkHours/ZXX_WorkHours_DelMsgRecord")
    b_2<PostCommonBean<DeleteRecordResBean>> deleteWorkHour(@a_2 ReqBodyBean reqBodyBean);

    //设置工时数据
    @o_2("ZXX_WorkHours/ZXX_WorkHours_SetWorkHours")
    b_2<PostCommonBean<SetWorkHourResBean>> setWorkHour(@a_2 ReqBodyBean reqBodyBean);

    //离线打卡
    @o_2("ZXX_Clock/ZXX_ClockOffline")
    b_2<PostCommonBean<ZxxOfflineClockResBean>> zxxOfflineClock(@a_2 ReqBodyBean reqBodyBean);

    //查询自己维护打卡记录
    @o_2("ZXX_Clock/ZXX_Clock_QueryRepairRecord")
    b_2<PostCommonBean<GetZxxRepairClockListResBean>> getZxxRepairClockList(@a_2 ReqBodyBean reqBodyBean);


    //用户中心获取周账单数据
    @o_2("ZXX_WeekBill/ZXX_WeekBill_Display")
    b_2<PostCommonBean<WeekBillResBean>> getWeekBill(@a_2 ReqBodyBean reqBodyBean);

    //查询本月还能维护的漏卡次数
    @o_2("ZXX_Clock/ZXX_Clock_QuerySurplusRepairCount")
    b_2<PostCommonBean<MonthRepairCountResBean>> getSurplusRepairCount(@a_2 ReqBodyBean reqBodyBean);

    //提交意见反馈
    @o_2("ZXX_UserComplain/CommitComplain")
    b_2<PostCommonBean<Object>> commitComplain(@a_2 ReqBodyBean reqBodyBean);

    /**
     * This is the only method whose result is not wrapped in PostCommonBean, so callers read
     * ApplyAlbumRspBean directly. It is also the only one that takes three separate strings under
     * the names "apiKey", "orgAccount" and "taskToken" instead of a ReqBodyBean. The two
     * "name:value" strings are fixed in this declaration rather than passed by the caller, so
     * every call carries the same values.
     */
    @f_2("sdkapi/getResultForOrg")
    @k_2({"isEncrypt:false","Authorization:YOUR_AUTHORIZATION_TOKEN"})
    b_2<ApplyAlbumRspBean> getResultForOrg(@t_2("apiKey") String apiKey, @t_2("orgAccount") String orgAccount, @t_2("taskToken") String taskToken);

    //获取阿里云STS临时token
    @o_2("Aliyun/WD_ALI_GetAliSTS")
    b_2<PostCommonBean<CredentialResBean>> getAliSTS(@a_2 ReqBodyBean reqBodyBean);

    /**
     * The file URL is returned inside GetOssFileUrlRsp; this method sends nothing beyond the
     * ReqBodyBean.
     */
    @o_2("Aliyun/GetFileUrl")
    b_2<PostCommonBean<GetOssFileUrlRsp>> getOssFileUrl(@a_2 ReqBodyBean reqBodyBean);

    //获取APP版本号
    @o_2("ZXX_SystemCfg/VersionInfo")
    b_2<PostCommonBean<AppVersionResBean>> getAppVersion(@a_2 ReqBodyBean reqBodyBean);

    //获取APP底层数据
    @o_2("ZXX_SystemCfg/AppInfo")
    b_2<PostCommonBean<AppInfoResBean>> getAppInfo(@a_2 ReqBodyBean reqBodyBean);

    //查询资产列表
    @o_2("ZXX_Credit/GetPropertyList")
    b_2<PostCommonBean<GetPropertyListRspBean>> getPropertyList(@a_2 ReqBodyBean reqBodyBean);

    // 用户账户流水
    @o_2("ZXX_Credit/GetCreditFlow")
    b_2<PostCommonBean<GetCreditFlowRspBean>> getCreditFlow(@a_2 ReqBodyBean reqBodyBean);

    //获取用户信息
    @o_2("ZXX_UserMsgCenter/ZXX_UserMsgCenter_GetUserMsgInfo")
    b_2<PostCommonBean<GetUserMsgInfoResBean>> geGetUserMsgInfo(@a_2 ReqBodyBean reqBodyBean);

    //采集用户应用列表
    @o_2("ZXX_UserInfoCollect/CollectUserApps")
    b_2<PostCommonBean<Object>> collectUserApps(@a_2 ReqBodyBean reqBodyBean);

    //查询月打卡情况
    @o_2("ZXX_Clock/ZXX_Clock_MonthCalender")
    b_2<PostCommonBean<GetZxxClockMonthResBean>> getZxxClockMonth(@a_2 ReqBodyBean reqBodyBean);

    //查询月打卡明细
    @o_2("ZXX_Clock/ZXX_Clock_QueryMonthRecord")
    b_2<PostCommonBean<GetZxxClockMonthDetailResBean>> getZxxClockMonthDetail(@a_2 ReqBodyBean reqBodyBean);

    //登出
    @o_2("ZXX_Login/Logout")
    b_2<PostCommonBean<Object>> logout(@a_2 ReqBodyBean reqBodyBean);

    //添加用户文本消息
    @o_2("ZXX_UserMsgCenter/ADD_User_Text_Msg")
    b_2<PostCommonBean<AddUserTextMsgResBean>> addUserTextMsg(@a_2 ReqBodyBean reqBodyBean);

    //获取用户消息列表
    @o_2("ZXX_WeekBill/ZXX_WeekBill_GainMsg")
    b_2<PostCommonBean<MessageResBean>> getMessageList(@a_2 ReqBodyBean reqBodyBean);

    //查询自己提现记录列表
    @o_2("ZXX_WithdrawMgr/ZXX_WithdrawMgr_GetUserTradeList")
    b_2<PostCommonBean<GetUserTradeListResBean>> getUserTradeList(@a_2 ReqBodyBean reqBodyBean);

    //查询自己提现记录详情
    @o_2("ZXX_WithdrawMgr/ZXX_WithdrawMgr_GetUserTradeDetail")
    b_2<PostCommonBean<GetUserTradeDetailResBean>> getUserTradeDetail(@a_2 ReqBodyBean reqBodyBean);

    /**
     * The payload is a plain String rather than a bean. Changing this type also changes what every
     * caller receives.
     */
    @o_2("ZXX_Audit/ZXX_AddBankCard")
    b_2<PostCommonBean<String>> uploadBankCard(@a_2 ReqBodyBean reqBodyBean);

    /**
     * Like uploadBankCard, this yields only a String payload.
     */
    @o_2("ZXX_Audit/ZXX_DeleteBankCard")
    b_2<PostCommonBean<String>> deleteBankCard(@a_2 ReqBodyBean reqBodyBean);

    /**
     * The payload is a String, as with the other ZXX_Audit upload calls.
     */
    @o_2("ZXX_Audit/ZXX_UploadWorkCard")
    b_2<PostCommonBean<String>> uploadWorkCard(@a_2 ReqBodyBean reqBodyBean);

    //获取银行列表
    @o_2("ZXX_SystemCfg/BankList")
    b_2<PostCommonBean<BankListResBean>> getBankList(@a_2 ReqBodyBean reqBodyBean);

    /**
     * The on/off result comes back in GetCreditOnOffResBean.
     */
    @o_2("ZXX_Credit/GetCreditOnOff")
    b_2<PostCommonBean<GetCreditOnOffResBean>> getCreditOnOff(@a_2 ReqBodyBean reqBodyBean);

    /**
     * This path sits under ZXX_Clock although the method name refers to credit. The path string is
     * what reaches the server, and the method name is only local.
     */
    @o_2("ZXX_Clock/SetCreditSubsidy")
    b_2<PostCommonBean<Object>> setCreditSubsidy(@a_2 ReqBodyBean reqBodyBean);

    /**
     * The path must stay exactly as written, including "Retrun", because the server routes on this
     * literal text.
     */
    @o_2("ZXX_ReturnFeeBill/ZXX_ReturnFee_UserRetrunFee_Select")
    b_2<PostCommonBean<GetRetrunFeeListResBean>> getRetrunFeeList(@a_2 ReqBodyBean reqBodyBean);

    /**
     * The same literal-path rule applies here. This is the detail call that goes with
     * getRetrunFeeList.
     */
    @o_2("ZXX_ReturnFeeBill/ZXX_ReturnFee_UserRetrunFee_Detail_Select")
    b_2<PostCommonBean<GetReturnFeeDetailRseBean>> getReturnFeeDetailList(@a_2 ReqBodyBean reqBodyBean);

    //提交用户问卷答案
    @o_2("ZXX_Credit/InsertUserAnswerResult")
    b_2<PostCommonBean<Object>> submitAnswer(@a_2 ReqBodyBean reqBodyBean);

    //获取征信问卷调查
    @o_2("ZXX_Credit/GetQuestionnaireForUser")
    b_2<PostCommonBean<GetQuestionnaireRspBean>> getQuestionnaire(@a_2 ReqBodyBean reqBodyBean);

    /**
     * This method returns the same GetQuestionnaireRspBean as getQuestionnaire, so both versions
     * can share parsing and display code. If the Ver2 response shape ever differs, it needs its
     * own type.
     */
    @o_2("ZXX_Credit/GetQuestionnaireForUserVer2")
    b_2<PostCommonBean<GetQuestionnaireRspBean>> getQuestionnaireV2(@a_2 ReqBodyBean reqBodyBean);

    //上传车辆信息登记
    @o_2("ZXX_Credit/InsertPropertyVehicleLicense")
    b_2<PostCommonBean<Object>> insertPropertyVehicleLicense(@a_2 ReqBodyBean reqBodyBean);

    /**
     * This call reads back what insertPropertyVehicleLicense submits. The insert returns only
     * Object, so this call is how the stored data is fetched.
     */
    @o_2("ZXX_Credit/GetPropertyVehicleLicense")
    b_2<PostCommonBean<GetPropertyVehicleLicenseRspBean>> getPropertyVehicleLicense(@a_2 ReqBodyBean reqBodyBean);

    @o_2("ZXX_Activity/GetAppBanners")
    b_2<PostCommonBean<GetAppBannersRsp>> getAppBanners(@a_2 ReqBodyBean reqBodyBean);

    @o_2("ZXX_Login/GetMyAuthIDCard")
    b_2<PostCommonBean<GetMyAuthIDCardRsp>> getMyAuthIDCard(@a_2 ReqBodyBean reqBodyBean);

    //埋点上报
    @o_2("ZXX_Activity/AppTrack")
    b_2<PostCommonBean<Object>> appTrack(@a_2 ReqBodyBean reqBodyBean);

    /**
     * "Fd" in the method name and "FuDan" in the path refer to the same endpoint. Only the path
     * string is sent.
     */
    @o_2("ZXX_Credit/IsPopUpFuDanQuestionnaire")
    b_2<PostCommonBean<IsPopFDQuestionnaireRspBean>> isPopFDQuestionnaire(@a_2 ReqBodyBean reqBodyBean);

    /**
     * This uses the same naming as isPopFDQuestionnaire and has its own response type.
     */
    @o_2("ZXX_Credit/IsPopUpFuDanUserTips")
    b_2<PostCommonBean<IsPopFDUserTipsRspBean>> isPopFdUserTips(@a_2 ReqBodyBean reqBodyBean);

    /**
     * The response type keeps the spelling "Rse" as declared.
     */
    @o_2("ZXX_Credit/GetUserCredit")
    b_2<PostCommonBean<GetUserCreditRseBean>> getUserCredit(@a_2 ReqBodyBean reqBodyBean);

    @o_2("ZXX_Credit/GetUserCreditUpInfo")
    b_2<PostCommonBean<GetUserCreditUpInfoRspBean>> getUserCreditUpInfo(@a_2 ReqBodyBean reqBodyBean);

    /**
     * Despite the "get" name, the payload is Object. Callers that need fields must convert the
     * data themselves.
     */
    @o_2("ZXX_XXC_Drivers/GetMbrInsurance")
    b_2<PostCommonBean<Object>> getMbrInsurance(@a_2 ReqBodyBean reqBodyBean);

    /**
     * As with getMbrInsurance, the payload is untyped Object.
     */
    @o_2("ZXX_XXC_Drivers/GetMbrRepayPlan")
    b_2<PostCommonBean<Object>> getMbrRepayPlan(@a_2 ReqBodyBean reqBodyBean);

    /**
     * The method name bankTip differs from the path; only the path string reaches the server.
     */
    @o_2("ZXX_Audit/ZXX_BankConfigTipQuery")
    b_2<PostCommonBean<BankConfigTipQueryRsp>> bankTip(@a_2 ReqBodyBean reqBodyBean);

    /**
     * The result comes back in GetWageSysTokenInfoRes, which is the only response type here ending
     * in "Res" without "Bean".
     */
    @o_2("ZXX_Task_Activity/GetWageSysTokenInfo")
    b_2<PostCommonBean<GetWageSysTokenInfoRes>> getWageSysTokenInfo(@a_2 ReqBodyBean reqBodyBean);

    /**
     * This is the read side of submitCertificate and deleteCertificate. Both of those return only
     * Object, so this call is the way to see the current list.
     */
    @o_2("ZXX_Credit/GetUserSkillsCertificate")
    b_2<PostCommonBean<GetCertificateListRspBean>> getCertificateList(@a_2 ReqBodyBean reqBodyBean);

    //用户提交技能证书
    @o_2("ZXX_Credit/InsertUserSkillsCertificate")
    b_2<PostCommonBean<Object>> submitCertificate(@a_2 ReqBodyBean reqBodyBean);

    //删除技能证书
    @o_2("ZXX_Credit/DeleteUserSkillsCertificate")
    b_2<PostCommonBean<Object>> deleteCertificate(@a_2 ReqBodyBean reqBodyBean);

    //提交工资记录
    @o_2("ZXX_Credit/InsertSalaryRecord")
    b_2<PostCommonBean<Object>> insertSalaryRecord(@a_2 ReqBodyBean reqBodyBean);

    /**
     * The payload is Object, so the caller receives only the wrapper.
     */
    @o_2("ZXX_Credit/SendCreditMsg")
    b_2<PostCommonBean<Object>> sendCreditMsg(@a_2 ReqBodyBean reqBodyBean);

    @o_2("ZXX_Credit/GetWhiteList")
    b_2<PostCommonBean<GetWhiteListRspBean>> getWhiteList(@a_2 ReqBodyBean reqBodyBean);

    //提交转账结果
    @o_2("ZXX_Credit/InsertRemitResult")
    b_2<PostCommonBean<Object>> insertUserRemitInfo(@a_2 ReqBodyBean reqBodyBean);

    //获取用户转账信息
    @o_2("ZXX_Credit/GetUserRemitInfo")
    b_2<PostCommonBean<GetUserRemitInfoRspBean>> getUserRemitInfo(@a_2 ReqBodyBean reqBodyBean);

    //相册授信回填
    @o_2("ZXX_Credit/InsertAlbumRemitResult")
    b_2<PostCommonBean<Object>> insertAlbumRemitResult(@a_2 ReqBodyBean reqBodyBean);

    //获取广告配置数据
    @o_2("ZXX_App_ADConfig/GetDataForApp")
    b_2<PostCommonBean<List<GetAdDataForAppRsp>>> getAdDataForApp(@a_2 ReqBodyBean reqBodyBean);

    /**
     * This is the list counterpart of insertSalaryRecord, which returns only Object.
     */
    @o_2("ZXX_Credit/GetUserSalaryList")
    b_2<PostCommonBean<GetUserSalaryListRspBean>> getUserSalaryList(@a_2 ReqBodyBean reqBodyBean);

    /**
     * The score detail calls that follow each have their own response type, even though they share
     * the ZXX_Credit path prefix.
     */
    @o_2("ZXX_Credit/GetSincerityScoreDetail")
    b_2<PostCommonBean<GetSincerityScoreDetailRspBean>> getSincerityScoreDetail(@a_2 ReqBodyBean reqBodyBean);

    /**
     * The response type is named GetFinanceScoreDetailBean, without the "Rsp" used by its
     * neighbours.
     */
    @o_2("ZXX_Credit/GetFinanceScoreDetail")
    b_2<PostCommonBean<GetFinanceScoreDetailBean>> getFinanceScoreDetail(@a_2 ReqBodyBean reqBodyBean);

    /**
     * The method name says "AdditionalScoreDetail" while the path says GetXXFEXTList. Renaming the
     * method is safe; changing the path string is not.
     */
    @o_2("ZXX_Credit/GetXXFEXTList")
    b_2<PostCommonBean<GetAdditionalScoreDetailRspBean>> getAdditionalScoreDetail(@a_2 ReqBodyBean reqBodyBean);

    /**
     * The overdue entries come back in GetOverdueListRspBean.
     */
    @o_2("ZXX_Credit/GetOverdueList")
    b_2<PostCommonBean<GetOverdueListRspBean>> getOverdueList(@a_2 ReqBodyBean reqBodyBean);

    /**
     * The protection flag comes back in GetCreditIsProtectionRspBean.
     */
    @o_2("ZXX_Credit/GetCreditIsProtection")
    b_2<PostCommonBean<GetCreditIsProtectionRspBean>> getCreditIsProtection(@a_2 ReqBodyBean reqBodyBean);

    /**
     * This path is under ZXX_Remit, not ZXX_Credit like getUserRemitInfo, and it returns a
     * different type.
     */
    @o_2("ZXX_Remit/Query_RemitInfoByUserId")
    b_2<PostCommonBean<QueryRemitInfoByUserIdRsp>> queryRemitInfoByUserId(@a_2 ReqBodyBean reqBodyBean);

    /**
     * The result comes back in GetAlipayUserRegisterRsp.
     */
    @o_2("ZXX_Audit/ZXX_GetAlipayUserRegister")
    b_2<PostCommonBean<GetAlipayUserRegisterRsp>> getAlipayUserRegister(@a_2 ReqBodyBean reqBodyBean);

    /**
     * The URC calls share the ZXX_Activity prefix. This one and getURCAccBuyCarPage return typed
     * beans.
     */
    @o_2("ZXX_Activity/GetURCObtainQuestion")
    b_2<PostCommonBean<GetURCObtainQuestionRsp>> getURCObtainQuestion(@a_2 ReqBodyBean reqBodyBean);

    @o_2("ZXX_Activity/GetURCAccBuyCarPage")
    b_2<PostCommonBean<GetURCAccBuyCarPageRsp>> getURCAccBuyCarPage(@a_2 ReqBodyBean reqBodyBean);

    /**
     * Unlike the other URC calls, this one returns only Object.
     */
    @o_2("ZXX_Activity/UploadURCQuestionSts")
    b_2<PostCommonBean<Object>> uploadURCQuestionSts(@a_2 ReqBodyBean reqBodyBean);

    //自助补卡
    @o_2("ZXX_Clock/ZXX_Clock_RepairClockBySelf")
    b_2<PostCommonBean<ZxxClockResBean>> zxxRepairClock(@a_2 ReqBodyBean reqBodyBean);

    //查询返费订单列表
    @o_2("ZXX_ReturnFeeBill/QueryUserReturnFeeSummary")
    b_2<PostCommonBean<ReturnFeeOrderListRspBean>> queryUserReturnFeeSummary(@a_2 ReqBodyBean reqBodyBean);

    //查询返费信息详情
    @o_2("ZXX_ReturnFeeBill/CurrentReturnFeeInfo")
    b_2<PostCommonBean<CurrentReturnFeeInfoRspBean>> getCurrentReturnFeeInfo(@a_2 ReqBodyBean reqBodyBean);

    //点补提交
    @o_2("ZXX_Credit/UpUserIsSubsidy")
    b_2<PostCommonBean<Object>> upUserIsSubsidy(@a_2 ReqBodyBean reqBodyBean);

    /**
     * The order sign data comes back in GetAliPayOrderRspBean.
     */
    @o_2("ZXX_AppPay/GetAliPayOrderSign")
    b_2<PostCommonBean<GetAliPayOrderRspBean>> getAliPayOrderSign(@a_2 ReqBodyBean reqBodyBean);

    /**
     * The history comes back in GetAliPayHistoryRspBean, separately from the order sign call.
     */
    @o_2("ZXX_AppPay/GetAliPayHistory")
    b_2<PostCommonBean<GetAliPayHistoryRspBean>> getAliPayHistory(@a_2 ReqBodyBean reqBodyBean);

    /**
     * The switch state comes back in GetXXCPaySwitchRspBean.
     */
    @o_2("ZXX_AppPay/GetXXCPaySwitch")
    b_2<PostCommonBean<GetXXCPaySwitchRspBean>> getXXCPaySwitch(@a_2 ReqBodyBean reqBodyBean);

    //XXC埋点
    @o_2("ZXX_AppPay/XXCAppDataTrack")
    b_2<PostCommonBean<Object>> xxcAppDataTrack(@a_2 ReqBodyBean reqBodyBean);

    /**
     * The closed state comes back in GetClockIsClosedInfoResBean, separately from the clock call
     * itself.
     */
    @o_2("ZXX_Clock/GetClockIsClosedInfo")
    b_2<PostCommonBean<GetClockIsClosedInfoResBean>> getClockIsClosedInfo(@a_2 ReqBodyBean reqBodyBean);

    /**
     * This returns ZxxClockResBean, the same type as zxxRepairClock, so code that handles a clock
     * result can serve both.
     */
    @o_2("ZXX_Clock/ZXX_Clock")
    b_2<PostCommonBean<ZxxClockResBean>> zxxClock(@a_2 ReqBodyBean reqBodyBean);

    /**
     * The payload is a String, like the other ZXX_Audit upload calls.
     */
    @o_2("ZXX_Audit/ZXX_UploadIDCard")
    b_2<PostCommonBean<String>> uploadIDCard(@a_2 ReqBodyBean reqBodyBean);

    //注销登出发送短信
    @o_2("ZXX_Login/Logout_SendSMS")
    b_2<PostCommonBean<Object>> logoutSendSMS(@a_2 ReqBodyBean reqBodyBean);

    // 注销点击获取验证码后校验验证码
    @o_2("ZXX_Login/LogoutVerifySMS")
    b_2<PostCommonBean<LogoutVerifySMSRsp>> logoutVerifySMS(@a_2 ReqBodyBean reqBodyBean);

    //查询是否可投诉
    @o_2("ZXX_UserComplain/GetMayComplainState")
    b_2<PostCommonBean<GetMayComplainStateRes>> getMayComplainState(@a_2 ReqBodyBean reqBodyBean);

    //获取意见反馈记录
    @o_2("ZXX_UserComplain/GetComplainList")
    b_2<PostCommonBean<GetComplainListResBean>> getComplainList(@a_2 ReqBodyBean reqBodyBean);

    //申请返费
    @o_2("ZXX_ReturnFeeBill/ZXX_ReturnFee_UserRetrunFee_Apply")
    b_2<PostCommonBean<ReturnFeeApplyResBean>> applyReturnFee(@a_2 ReqBodyBean reqBodyBean);

    //简易注销账户
    @o_2("ZXX_Login/ZXX_AppUserWrittenOffSimple")
    b_2<PostCommonBean<Object>> appUserWrittenOffSimple(@a_2 ReqBodyBean reqBodyBean);

    /**
     * This update returns only Object. If the caller needs the state afterwards, it has to read it
     * again through getSaveMoneyState.
     */
    @o_2("ZXX_APP_User/UpdateSaveMoneyState")
    b_2<PostCommonBean<Object>> updateSaveMoneyState(@a_2 ReqBodyBean reqBodyBean);

    /**
     * This is the read side of updateSaveMoneyState.
     */
    @o_2("ZXX_APP_User/GetSaveMoneyState")
    b_2<PostCommonBean<GetSaveMoneyStateRspBean>> getSaveMoneyState(@a_2 ReqBodyBean reqBodyBean);

    // 判断手机号是否存在
    @o_2("ZXX_Login/ZXX_CheckDeviceMobile")
    b_2<PostCommonBean<CheckDeviceMobileRsp>> checkDeviceMobile(@a_2 ReqBodyBean reqBodyBean);

    // 撤销授权
    @o_2("ZXX_Login/CancelAuthIDCard")
    b_2<PostCommonBean<Object>> cancelAuthIDCard(@a_2 ReqBodyBean reqBodyBean);

}
