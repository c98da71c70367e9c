package storage;

import android.content.Context;

import app.util.PrefsUtil;

/**
 * Keeps device identifiers in the app's default preferences.
 */
public class IdStore {

    /** key of the device OAID */
    public static String key = "oaid";

    public static void store(Context context, String key, String value) {
        PrefsUtil.putString(context, key, value);
    }
}
