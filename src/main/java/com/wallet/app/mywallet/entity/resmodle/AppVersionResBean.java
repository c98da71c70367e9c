package com.wallet.app.mywallet.entity.resmodle;

/**
 * Version info of the app on the server; versions compare as "x.y.z".
 */
public class AppVersionResBean {

    private String ClientVer;
    private String MinUpdateVer;
    private String UpdateLog;
    private String DownloadUrl;

    public String getClientVer() {
        return ClientVer;
    }

    public String getMinUpdateVer() {
        return MinUpdateVer;
    }

    public String getUpdateLog() {
        return UpdateLog;
    }

    public String getDownloadUrl() {
        return DownloadUrl;
    }
}
