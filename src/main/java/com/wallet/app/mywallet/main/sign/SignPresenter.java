package com.wallet.app.mywallet.main.sign;

import com.talrator.tu.base.base.BasePresenter;

interface SignPresenter extends BasePresenter<SignView> {
    //获取签名信息
    void loadSignState();

    //获取签名列表
    void loadSignList(int year, int month, int day);

    /**
     * Latitude comes before longitude. Swapping them still compiles, since both are doubles.
     */
    void sign(double Latitude, double Longitude, int ClockType, String ClockAddr, String ClockArrExcept);

    void getServerTime();

    void changeToken(String accType, String ebankName);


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

    void getChangeToken(String mobile);
}
