/*
 * Mutable holder of login request values: a platform type, a mobile number and code, login and
 * source types, a SecretFree string, a LatLng string, a device ID and a re-registration flag. Each
 * value is set and read through plain accessors with no validation, so callers must fill whichever
 * fields a given login needs before sending it.
 */
package com.wallet.app.mywallet.entity.reqmodle;

public class LoginReqBean {

    /**
     * Starts at 103 for every new instance, unlike the other ints, which start at 0.
     */
    private int PlatType = 103;
    private String Mobile;
    private int LoginType;
    private String MobileVCode;
    private int SYType;
    private String SecretFree;
    private int RegSource;
    private String LatLng;
    private String DeviceID;
    /**
     * Starts false; its accessors are named isNeedRegAgain and setNeedRegAgain, dropping the Is
     * prefix of the field.
     */
    private boolean IsNeedRegAgain;

    public String getDeviceID() {
        return DeviceID;
    }

    public String getLatLng() {
        return LatLng;
    }

    public int getLoginType() {
        return LoginType;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getMobileVCode() {
        return MobileVCode;
    }

    public int getPlatType() {
        return PlatType;
    }

    public int getRegSource() {
        return RegSource;
    }

    public int getSYType() {
        return SYType;
    }

    public String getSecretFree() {
        return SecretFree;
    }

    public boolean isNeedRegAgain() {
        return IsNeedRegAgain;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public void setLatLng(String latLng) {
        LatLng = latLng;
    }

    public void setLoginType(int loginType) {
        LoginType = loginType;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setMobileVCode(String mobileVCode) {
        MobileVCode = mobileVCode;
    }

    public void setNeedRegAgain(boolean needRegAgain) {
        IsNeedRegAgain = needRegAgain;
    }

    public void setPlatType(int platType) {
        PlatType = platType;
    }

    public void setRegSource(int regSource) {
        RegSource = regSource;
    }

    public void setSYType(int SYType) {
        this.SYType = SYType;
    }

    public void setSecretFree(String secretFree) {
        SecretFree = secretFree;
    }
}
