package com.wallet.app.mywallet.utils;

/**
 * Every method body is empty, so all calls are no-ops.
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

}
