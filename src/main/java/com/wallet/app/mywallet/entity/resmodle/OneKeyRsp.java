package com.wallet.app.mywallet.entity.resmodle;

/**
 * Unlike the other beans here, the fields are lower camel case, and all are String, including
 * timestamp and version.
 */
public class OneKeyRsp {

    private String accessToken;
    private String appId;
    private String device;
    private String randoms;
    private String sign;
    private String telecom;
    /**
     * Compare timestamp or version as numbers only after parsing them; as text, "9" sorts after
     * "10".
     */
    private String timestamp;
    private String token;
    private String version;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getRandoms() {
        return randoms;
    }

    public void setRandoms(String randoms) {
        this.randoms = randoms;
    }

    /**
     * Each value is stored as given; nothing here derives sign from the other fields.
     */
    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTelecom() {
        return telecom;
    }

    public void setTelecom(String telecom) {
        this.telecom = telecom;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
