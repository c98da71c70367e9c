/*
 * Reports whether the system has an active network, using the application context from App's
 * instance, the same check DeviceUtil makes.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;

import com.talrator.tu.base.app.App;

/**
 * 网络信息
 */
public class NetworkUtil {


    public static boolean isNetworkAvailable() {
        Context cx = App.getInstance().getApplicationContext();
        ConnectivityManager mgr = (ConnectivityManager) cx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return mgr.getActiveNetworkInfo() != null;
    }
}
