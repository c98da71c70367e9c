/*
 * Static read and write helpers over the app's default SharedPreferences for the given Context.
 * Getters return the caller's default when the key is absent; each write opens its own Editor and
 * commits synchronously, returning whether the write reached storage.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsUtil {

    public static boolean getBoolean(Context cx, String key, boolean defValue) {
        // Reading a key stored under a different type throws ClassCastException, as
        // SharedPreferences does.
        return prefs(cx).getBoolean(key, defValue);
    }

    public static int getInt(Context cx, String key, int defaultValue) {
        return prefs(cx).getInt(key, defaultValue);
    }

    public static long getLong(Context cx, String key, long defaultValue) {
        return prefs(cx).getLong(key, defaultValue);
    }

    /**
     * Every helper goes through this, so all keys share the one default preferences file.
     */
    private static SharedPreferences prefs(Context cx) {
        return PreferenceManager.getDefaultSharedPreferences(cx);
    }

    public static String getString(Context cx, String key, String defValue) {
        return prefs(cx).getString(key, defValue);
    }

    public static boolean putBoolean(Context cx, String key, boolean value) {
        SharedPreferences.Editor editor = prefs(cx).edit();
        editor.putBoolean(key, value);
        // commit writes on the calling thread and returns false if the write fails.
        return editor.commit();
    }

    public static boolean putInt(Context cx, String key, int value) {
        SharedPreferences.Editor editor = prefs(cx).edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    public static boolean putLong(Context cx, String key, long value) {
        SharedPreferences.Editor editor = prefs(cx).edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    public static boolean putString(Context cx, String key, String value) {
        SharedPreferences.Editor editor = prefs(cx).edit();
        editor.putString(key, value);
        return editor.commit();
    }

    public static boolean remove(Context cx, String key) {
        SharedPreferences.Editor editor = prefs(cx).edit();
        // Removing a key that is absent is not an error; the commit still runs.
        editor.remove(key);
        return editor.commit();
    }

}
