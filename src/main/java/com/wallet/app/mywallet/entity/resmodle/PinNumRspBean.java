/*
 * Holds a mobile number and a verification code, both strings that stay null until set; nothing
 * here checks their format.
 */
package com.wallet.app.mywallet.entity.resmodle;

public class PinNumRspBean {

    private String Mobile;
    private String MobileVCode;

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getMobileVCode() {
        return MobileVCode;
    }

    public void setMobileVCode(String MobileVCode) {
        this.MobileVCode = MobileVCode;
    }
}
