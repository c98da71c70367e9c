/*
 * Describes an available app release: app identifiers, client version text, download location,
 * digest, size, log, time and two numeric update fields. Gson's default naming fills each field
 * from the JSON key spelled exactly like it, e.g. UpdateLog.
 */
package com.wallet.app.mywallet.entity;

/**
 * 版本更新
 */
public class VersionInfoEntity {

    private String APPID;

    private String APPKey;

    private String APPName;

    /**
     * ClientVersion is a String while UpdateVersion is an int, so only UpdateVersion can be
     * compared numerically without parsing.
     */
    private String ClientVersion;

    private String DownloadUrl;

    /**
     * The digest is stored as text exactly as received; nothing here computes or checks it.
     */
    private String MD5;

    /**
     * A long, so sizes above Integer.MAX_VALUE, about 2.1 billion, still fit.
     */
    private long Size;

    private String UpdateLog;

    private String UpdateTime;

    /**
     * UpdateType is an int code whose values are not interpreted in this class; an absent key
     * reads as 0.
     */
    private int UpdateType;

    private int UpdateVersion;

    public String getAPPID() {
        return APPID;
    }

    public String getAPPKey() {
        return APPKey;
    }

    public String getAPPName() {
        return APPName;
    }

    public String getClientVersion() {
        return ClientVersion;
    }

    public String getDownloadUrl() {
        return DownloadUrl;
    }

    public String getMD5() {
        return MD5;
    }

    public long getSize() {
        return Size;
    }

    public String getUpdateLog() {
        return UpdateLog;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public int getUpdateType() {
        return UpdateType;
    }

    public int getUpdateVersion() {
        return UpdateVersion;
    }

    public void setAPPID(String aPPID) {
        APPID = aPPID;
    }

    public void setAPPKey(String aPPKey) {
        APPKey = aPPKey;
    }

    public void setAPPName(String aPPName) {
        APPName = aPPName;
    }

    public void setClientVersion(String clientVersion) {
        ClientVersion = clientVersion;
    }

    public void setDownloadUrl(String downloadUrl) {
        DownloadUrl = downloadUrl;
    }

    public void setMD5(String mD5) {
        MD5 = mD5;
    }

    public void setSize(long size) {
        Size = size;
    }

    public void setUpdateLog(String updateLog) {
        UpdateLog = updateLog;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public void setUpdateType(int updateType) {
        UpdateType = updateType;
    }

    public void setUpdateVersion(int updateVersion) {
        UpdateVersion = updateVersion;
    }
}
