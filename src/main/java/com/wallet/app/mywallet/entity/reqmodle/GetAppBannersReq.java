package com.wallet.app.mywallet.entity.reqmodle;

/**
 * Request holding one int device type code, 0 when built without arguments.
 */
public class GetAppBannersReq {

    private int DeviceTyp;

    public GetAppBannersReq() {
    }

    public GetAppBannersReq(int deviceTyp) {
        DeviceTyp = deviceTyp;
    }

    public int getDeviceTyp() {
        return DeviceTyp;
    }

    public void setDeviceTyp(int DeviceTyp) {
        this.DeviceTyp = DeviceTyp;
    }
}
