/*
 * Lists the apps on the device that lack the FLAG_SYSTEM flag, copying each one's label, package
 * name and version name from the PackageManager into an AppInfoBean, with its first-install and
 * last-update times formatted by DateUtil.formatDayTwo.
 */
package com.wallet.app.mywallet.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.wallet.app.mywallet.entity.AppInfoBean;

import java.util.ArrayList;
import java.util.List;

import app.util.DateUtil;

public class AppInfoUtil {

    public static List<AppInfoBean> getUserInstalledApps(Context context) {
        List<AppInfoBean> apps = new ArrayList<>();
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0); // 获取所有已安装应用的包信息列表

        for (int i = 0; i < installedPackages.size(); i++) {
            PackageInfo packageInfo = installedPackages.get(i);
            // The & result is nonzero only when FLAG_SYSTEM is set, so preinstalled apps, updated
            // ones included, are skipped.
            boolean isSystemApp = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0; // 判断是否为系统应用
            if (!isSystemApp) {
                AppInfoBean appInfoBean = new AppInfoBean();
                appInfoBean.setAppName(packageInfo.applicationInfo.loadLabel(packageManager).toString());
                appInfoBean.setPackageName(packageInfo.packageName);
                appInfoBean.setInstallTm(DateUtil.formatDayTwo(packageInfo.firstInstallTime));
                appInfoBean.setUpdateTm(DateUtil.formatDayTwo(packageInfo.lastUpdateTime));
                appInfoBean.setVersionName(packageInfo.versionName);
                apps.add(appInfoBean);
            }
        }

        return apps;
    }


}
