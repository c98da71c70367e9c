/*
 * Reads device and app details from Android: the installed version name, the ANDROID_ID secure
 * setting, the model and OS release from Build, and whether any network is active.
 * isNetworkAvailable takes no argument because it gets the application context from App's
 * instance.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;

import com.talrator.tu.base.app.App;

/**
 * 设备信息
 */
public class DeviceUtil {

    public static String getAppVersion(Activity activity) {// 获取手机上软件版本的名字
        String version = "";
        try {
            PackageManager packageManager = activity.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(
                    activity.getPackageName(), 0);
            version = packInfo.versionName;
            // A null or empty version name, like a failed lookup, yields an empty string.
            if (version != null && version.length() > 0) {
                return version;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getAndroidId(Context cx) {
        return Settings.Secure.getString(cx.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static boolean isNetworkAvailable() {
        Context cx = App.getInstance().getApplicationContext();
        ConnectivityManager mgr = (ConnectivityManager) cx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // True whenever the system reports an active network; it does not test that the network
        // reaches anything.
        return mgr.getActiveNetworkInfo() != null;
    }
}
