/*
 * Request body pairing a clock date string with a whole number of work hours, written by Gson
 * under the keys ClockDt and WorkHours.
 */
package com.wallet.app.mywallet.entity.reqmodle;

import com.google.gson.annotations.SerializedName;

public class SetWorkHourReqBean {

    @SerializedName("ClockDt")
    public String clockDt;
    /**
     * An int, so fractional hours cannot be stored.
     */
    @SerializedName("WorkHours")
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
