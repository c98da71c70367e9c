package com.wallet.app.mywallet.entity.reqmodle;

import java.io.Serializable;

/**
 * A clock that failed to send, kept in prefs until OutlineClockService uploads it.
 * Type 1 clock in, 2 clock out; ClockTime "yyyy-MM-dd HH:mm:ss".
 */
public class ZxxOfflineClockBean implements Serializable {

    private String ClockTime;
    private int Type;
    private double Lat;
    private double Lnt;
    private String WorkAddress;
    private String Device;

    public String getClockTime() {
        return ClockTime;
    }

    public void setClockTime(String clockTime) {
        ClockTime = clockTime;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public double getLat() {
        return Lat;
    }

    public void setLat(double lat) {
        Lat = lat;
    }

    public double getLnt() {
        return Lnt;
    }

    public void setLnt(double lnt) {
        Lnt = lnt;
    }

    public String getWorkAddress() {
        return WorkAddress;
    }

    public void setWorkAddress(String workAddress) {
        WorkAddress = workAddress;
    }

    public String getDevice() {
        return Device;
    }

    public void setDevice(String device) {
        Device = device;
    }
}
