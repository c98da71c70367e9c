package com.wallet.app.mywallet.entity.reqmodle;

import d5.c_2;

public class SetWorkHourReqBean {

    @c_2("ClockDt")
    public String clockDt;
    /**
     * Whole hours only, so fractional values cannot be held. clockDt is a plain string with no
     * format check here.
     */
    @c_2("WorkHours")
    public int WorkHours;


    public String getClockDt() {
        return clockDt;
    }

    public int getWorkHours() {
        return WorkHours;
    }

    public void setClockDt(String clockDt) {
        this.clockDt = clockDt;
    }

    public void setWorkHours(int workHours) {
        WorkHours = workHours;
    }
}
