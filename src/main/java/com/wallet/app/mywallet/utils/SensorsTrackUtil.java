/*
 * Offers analytics-style entry points for events with up to two properties and for user login.
 * Every method body is empty, so calls have no effect and return at once.
 */
package com.wallet.app.mywallet.utils;

public class SensorsTrackUtil {
    public static void track(String event) {
    }

    public static void track(String event, String propertiesKey, Object propertiesValue) {
    }

    public static void track(String event, String propertiesKey1, Object propertiesValue1,
                             String propertiesKey2, Object propertiesValue2) {
    }

    public static void login(String userId) {
    }
}
