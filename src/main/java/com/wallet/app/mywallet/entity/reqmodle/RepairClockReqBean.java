package com.wallet.app.mywallet.entity.reqmodle;

/**
 * ClockInTime and ClockOutTime "yyyy-MM-dd HH:mm:ss", ClockDt "yyyy-MM-dd".
 */
public class RepairClockReqBean {

    private String ClockDt;
    private String ClockInTime;
    private String ClockOutTime;
    private String Device;
    private double Lat;
    private double Lng;

    public void setClockDt(String clockDt) {
        ClockDt = clockDt;
    }

    public void setClockInTime(String clockInTime) {
        ClockInTime = clockInTime;
    }

    public void setClockOutTime(String clockOutTime) {
        ClockOutTime = clockOutTime;
    }

    public void setDevice(String device) {
        Device = device;
    }

    public void setLat(double lat) {
        Lat = lat;
    }

    public void setLng(double lng) {
        Lng = lng;
    }
}
