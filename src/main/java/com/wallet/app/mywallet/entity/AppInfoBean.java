package com.wallet.app.mywallet.entity;

/**
 * One installed app, sent in CollectUserAppsReqBean.APPInfo.
 */
public class AppInfoBean {

    private String AppName;
    private String PackageName;
    private String VersionName;
    private String InstallTm;
    private String UpdateTm;

    public void setAppName(String appName) {
        AppName = appName;
    }

    public void setPackageName(String packageName) {
        PackageName = packageName;
    }

    public void setVersionName(String versionName) {
        VersionName = versionName;
    }

    public void setInstallTm(String installTm) {
        InstallTm = installTm;
    }

    public void setUpdateTm(String updateTm) {
        UpdateTm = updateTm;
    }
}
