package com.wallet.app.mywallet.utils;

/**
 * Every event method body is empty, so those calls are no-ops. debug and error write to logcat.
 */
public class LogUtil {

    public static void logInfo(String message) {

    }
    public static void logWarning(String message) {

    }

    public static void logEvent(String eventName, String key, Object value) {

    }

    public static void logEventWithExtra(String eventName, String key, Object value, String extraKey, Object extraValue) {

    }

    /** RxUtils: the JSON of each successful response (logcat, debug) */
    public static void debug(String message) {
        android.util.Log.d("LogUtil", String.valueOf(message));
    }

    /** RxUtils: server errors; presenters: failed requests (logcat, error) */
    public static void error(String message) {
        android.util.Log.e("LogUtil", String.valueOf(message));
    }

}
