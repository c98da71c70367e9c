/*
 * Reads this app's version name through a Context that init stores statically, and compares dotted
 * numeric version strings part by part. getVersionName needs init to have been called first;
 * without it the lookup throws inside the try and the default is returned.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

public class AppInfo {
    private static Context context;

    private static final AppInfo instance = new AppInfo();

    /**
     * Stores the context for later lookups and returns the one shared instance, which holds no
     * state of its own.
     */
    public static AppInfo init(Context cx) {
        context = cx;
        return instance;

    }

    public static String getVersionName() {

        // Returned when the package lookup throws for any reason.
        String versionName = "1.0.0";

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionName;
    }

    /**
     * 判断版本号之间的大小
     *
     * @param currentVersion 当前版本
     * @param checkVersion   检查的版本
     */
    public static int compareVersions(String currentVersion, String checkVersion) {

        // Returns 1 when checkVersion is newer than currentVersion, -1 when older, and 0 when
        // equal or either is empty; parts compare as integers, so "1.10" beats "1.9", and a
        // non-numeric part throws NumberFormatException.
        if (TextUtils.isEmpty(currentVersion) || TextUtils.isEmpty(checkVersion)) {
            return 0;
        }

        if (checkVersion.equals(currentVersion)) {
            return 0;
        }

        String[] check = checkVersion.split("\\.");
        String[] current = currentVersion.split("\\.");

        int len = Math.min(check.length, current.length);

        int ret = 0;
        int i = 0;
        for (; i < len; i++) {

            ret = Integer.parseInt(check[i]) - Integer.parseInt(current[i]);
            if (ret != 0) {
                break;
            }
        }

        // With the shared prefix equal, any nonzero extra part decides: current "1.2" against
        // check "1.2.1" leaves i at 2 and returns 1, while "1.2.0" returns 0.
        if (ret == 0) {

            for (int n = i; n < check.length; n++) {
                if (Integer.parseInt(check[n]) > 0) {
                    return 1;
                }
            }

            for (int n = i; n < current.length; n++) {
                if (Integer.parseInt(current[n]) > 0) {
                    return -1;
                }
            }

            return 0;
        }

        return ret > 0 ? 1 : -1;
    }
}
