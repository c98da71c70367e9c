package com.wallet.app.mywallet.entity.reqmodle;

import d5.c_2;

/**
 * Public fields plus accessors. Each c_2 string differs from its field name only in letter case.
 */
public class AppVersionReqBean {
    @c_2("AppKey")
    public String appKey;

    @c_2("PhoneTyp")
    public int phoneTyp;

    public String getAppKey() {
        return appKey;
    }

    public int getPhoneTyp() {
        return phoneTyp;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setPhoneTyp(int phoneTyp) {
        this.phoneTyp = phoneTyp;
    }
}
