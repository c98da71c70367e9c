package com.wallet.app.mywallet.entity.reqmodle;

/**
 * Holds a mobile string and a device string, set only through the constructor; there are no
 * accessors.
 */
public class CheckDeviceMobileReq {

    private String Mobile;
    private String Device;

    public CheckDeviceMobileReq() {
    }

    public CheckDeviceMobileReq(String mobile, String device) {
        Mobile = mobile;
        Device = device;
    }

}
