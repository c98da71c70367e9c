/*
 * Declares the three requests a repair-clock screen can make: remaining repair count, submitting a
 * repair punch, and clock records for a date range.
 */
package com.wallet.app.mywallet.main.repairclock;

import com.talrator.tu.base.base.BasePresenter;

interface RepairClockPresenter extends BasePresenter<RepairClockView> {

    //查询补卡剩余次数
    void getSurplusRepairCount();

    //执行补卡点击事件
    void zxxRepairClock(double lat, double lng, String clockInTime, String clockOutTime
            ,String clockDt
            ,String device);

    /**
     * The end date comes before the start date in this signature.
     */
    void getCalendarSignList(String endDt, String startDt);
}
