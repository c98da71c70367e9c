package com.wallet.app.mywallet.entity.reqmodle;

/**
 * Type 1 clock in, 2 clock out.
 */
public class ZxxClockReqBean {

    private int Type;
    private double Lat;
    private double Lnt;
    private String WorkAddress;
    private String Device;

    public void setType(int type) {
        Type = type;
    }

    public void setLat(double lat) {
        Lat = lat;
    }

    public void setLnt(double lnt) {
        Lnt = lnt;
    }

    public void setWorkAddress(String workAddress) {
        WorkAddress = workAddress;
    }

    public void setDevice(String device) {
        Device = device;
    }
}
