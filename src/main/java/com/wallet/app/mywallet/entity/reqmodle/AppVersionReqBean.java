package com.wallet.app.mywallet.entity.reqmodle;

import com.google.gson.annotations.SerializedName;

/**
 * Public fields plus accessors. Each SerializedName string differs from its field name only in letter case.
 */
public class AppVersionReqBean {
    @SerializedName("AppKey")
    public String appKey;

    @SerializedName("PhoneTyp")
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
