package app.identifier;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * OAID of vivo devices: read from the system provider com.vivo.vms.IdProvider when the system
 * property persist.sys.identifierid.supported is "1". An IdentifierObserver on the OAID uri drops
 * the cached value when the system changes it.
 */
public class IdentifierClient {
    private static final String AUTHORITY = "content://com.vivo.vms.IdProvider/IdentifierId";
    private static final int TYPE_OAID = 0;

    private static IdentifierClient instance;

    private final Context context;
    private String oaid;
    private IdentifierObserver oaidObserver;

    private IdentifierClient(Context context) {
        this.context = context;
    }

    /**
     * Returns null when the device has no identifier service.
     */
    public static synchronized IdentifierClient getInstance(Context context) {
        if (context == null || !isSupported()) {
            return null;
        }
        if (instance == null) {
            instance = new IdentifierClient(context.getApplicationContext());
        }
        return instance;
    }

    public static boolean isSupported() {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            return "1".equals(get.invoke(null, "persist.sys.identifierid.supported", "0"));
        } catch (Throwable e) {
            return false;
        }
    }

    public synchronized String getOaid() {
        if (oaidObserver == null) {
            oaidObserver = new IdentifierObserver(this, TYPE_OAID, null);
            context.getContentResolver().registerContentObserver(Uri.parse(AUTHORITY + "/OAID"), true, oaidObserver);
        }
        if (TextUtils.isEmpty(oaid)) {
            oaid = query("OAID");
        }
        return oaid;
    }

    /**
     * Called by IdentifierObserver when the system changes an id; the next getOaid reads it again.
     */
    synchronized void onIdChanged(int type, String name) {
        if (type == TYPE_OAID) {
            oaid = null;
        }
    }

    private String query(String path) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Uri.parse(AUTHORITY + "/" + path), null, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                return cursor.getString(cursor.getColumnIndex("value"));
            }
        } catch (Throwable ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
