/*
 * Callbacks for the sign-in screen, mostly as success and failure pairs that match SignPresenter's
 * requests. They cover clocking in, the sign list, server time, token change, page and clock ads,
 * the subsidy switch, the reminder state and questionnaires. Most failures carry a message string.
 */
package com.wallet.app.mywallet.main.sign;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetAdDataForAppRsp;
import com.wallet.app.mywallet.entity.resmodle.GetClockIsClosedInfoResBean;
import com.wallet.app.mywallet.entity.resmodle.GetCreditOnOffResBean;
import com.wallet.app.mywallet.entity.resmodle.GetURCObtainQuestionRsp;
import com.wallet.app.mywallet.entity.resmodle.GetWageSysTokenInfoRes;
import com.wallet.app.mywallet.entity.resmodle.GetZxxClockMonthDetailResBean;
import com.wallet.app.mywallet.entity.resmodle.ServerTimeResBean;
import com.wallet.app.mywallet.entity.resmodle.ZxxClockResBean;

import java.util.List;

interface SignView extends BaseView {
    /**
     * Receives the response to SignPresenter.sign; signError below is its failure path.
     */
    void SignSuccess(ZxxClockResBean zxxClockResBean);

    void signError(String msg);

    //获取签名列表
    void getSignListError(String msg);

    //获取签名列表
    void getSignListSuccess(GetZxxClockMonthDetailResBean getZxxClockMonthDetailResBean);

    //获取服务器时间完成
    void getServerTimeError(String msg);

    //获取服务器时间完成
    void getServerTimeSuccess(ServerTimeResBean timeBean);

    void getChangeTokenSuccess(GetWageSysTokenInfoRes getWageSysTokenInfoRes);

    void getChangeTokenFaild(String msg);

    /**
     * 获取签到页广告
     */
    void getPageAdDataSuccess(List<GetAdDataForAppRsp> info);

    void getPageAdDataFailed(String error);

    //设置打卡补贴
    void setCreditSubsidySuccess();

    /**
     * Unlike the other failure callbacks, this one carries no message.
     */
    void setCreditSubsidyError();

    //查询打卡补贴开关是否开启
    void getCreditOnOffSuccess(GetCreditOnOffResBean info);

    void getCreditOnOffError(String error);

    /**
     * 查询打卡提醒是否关闭
     */
    void getClockIsClosedInfoSuccess(GetClockIsClosedInfoResBean info);

    void getClockIsClosedInfoError(String error);

    /**
     * 加载打卡页面广告位数据
     */
    void getClockAdDataSuccess(List<GetAdDataForAppRsp> info);

    void getClockAdDataFailed(String error);

    void getURCObtainQuestionSuccess(GetURCObtainQuestionRsp rsp);

    void getURCObtainQuestionFailed(String e);
}
