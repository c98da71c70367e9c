package app.oaid;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

public class UriIdProvider implements IdProvider {

    private static String cachedOaid;
    private String authority;
    private String path;
    private String[] selectionArgs;

    /**
     * Per instance, like checked, so each instance reports the install state of its own authority.
     */
    protected boolean providerInstalled;
    protected boolean checked = false;

    public UriIdProvider(String authority, String path) {
        this.authority = authority;
        this.path = path;
    }

    @Override
    public boolean isSupported(Context context) {
        return true;
    }

    @Override
    public boolean isInstalled(Context context) {
        if (checked)
            return providerInstalled;
        // A null context returns false without setting checked, so a later call can still check.
        if (context == null)
            return false;
        try {
            PackageManager packageManager = context.getPackageManager();
            providerInstalled = packageManager != null
                    && packageManager.resolveContentProvider(authority, 0) != null;
        } catch (Throwable e) {
            providerInstalled = false;
        }
        checked = true;
        return providerInstalled;
    }

    @Override
    public String getOaid(Context context) {
        if (TextUtils.isEmpty(cachedOaid)) {
            try {
                Uri uri = Uri.parse("content://" + authority + "/" + path);
                Cursor cursor = context.getContentResolver().query(uri, null, null, selectionArgs, null);
                if (cursor != null) {
                    try {
                        // On an empty cursor or a missing value column the read throws, the catch
                        // below stores null, and the next call queries again.
                        cursor.moveToFirst();
                        cachedOaid = cursor.getString(cursor.getColumnIndex("value"));
                    } finally {
                        cursor.close();
                    }
                }
            } catch (Throwable ignored) {
                cachedOaid = null;
            }
        }
        return cachedOaid;
    }
}
