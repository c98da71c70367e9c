/*
 * Declares the requests behind the sign-in screen: clocking in with coordinates and address,
 * server time, sign lists, ads, the subsidy switch, reminder state, questionnaires and token
 * change. It is bound to SignView, whose callbacks pair with most of these requests.
 */
package com.wallet.app.mywallet.main.sign;

import com.talrator.tu.base.base.BasePresenter;

interface SignPresenter extends BasePresenter<SignView> {
    //获取URC问卷
    void getURCObtainQuestion(int zxxUserId);

    //加载打卡页面广告位数据
    void getClockAdData();

    //上传URC问卷状态
    void uploadURCQuestionSts(int zxxUserId, int stayTm, int sts);

    void sign(double Latitude, double Longitude, int ClockType, String ClockAddr, String ClockArrExcept);

    void getServerTime();

    //获取签名列表
    void getSignList(String endDt, String startDt);


    /**
     * 获取签到页广告
     */
    void getPageAdData();

    //设置打卡补贴
    void setCreditSubsidy();

    //查询打卡补贴开关是否开启
    void getCreditOnOff();

    /**
     * 查询打卡提醒是否关闭
     */
    void getClockIsClosed();

    void changeToken(String mobile);
}
