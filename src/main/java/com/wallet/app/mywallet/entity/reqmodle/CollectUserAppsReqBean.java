package com.wallet.app.mywallet.entity.reqmodle;

import com.wallet.app.mywallet.entity.AppInfoBean;

import java.util.List;

/**
 * Request holding a device id, a phone model, a system version, a user id and a list of
 * AppInfoBean entries, each filled through its setter.
 */
public class CollectUserAppsReqBean {

    private String DeviceId;
    private String MobileModel;
    private String SystemVersion;
    private int UserId;
    /**
     * setAPPInfo stores the caller's list reference itself, so changes made to that list
     * afterwards show up here.
     */
    private List<AppInfoBean> APPInfo;

    /**
     * All references stay null and UserId stays 0 until set.
     */
    public CollectUserAppsReqBean() {
    }

    public List<AppInfoBean> getAPPInfo() {
        return APPInfo;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public String getMobileModel() {
        return MobileModel;
    }

    public String getSystemVersion() {
        return SystemVersion;
    }

    public int getUserId() {
        return UserId;
    }

    public void setAPPInfo(List<AppInfoBean> APPInfo) {
        this.APPInfo = APPInfo;
    }

    public void setDeviceId(String DeviceId) {
        this.DeviceId = DeviceId;
    }

    public void setMobileModel(String MobileModel) {
        this.MobileModel = MobileModel;
    }

    public void setSystemVersion(String SystemVersion) {
        this.SystemVersion = SystemVersion;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }


}
