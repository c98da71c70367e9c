/*
 * Gets the OAID by reflection from a system class looked up by name. isInstalled must succeed
 * before getOaid, since it stores the class that getOaid instantiates; without it the call fails
 * and returns null. A non-empty result is kept on the instance and returned without asking again.
 */
package app.oaid;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class ReflectIdProvider implements IdProvider {

    private Class providerClass = null;
    private String oaid;

    @Override
    public boolean isSupported(Context context) {
        // Always true: availability is decided by isInstalled alone.
        return true;
    }

    @Override
    public boolean isInstalled(Context context) {
        try {
            providerClass = Class.forName("com.android.id.impl.IdProviderImpl");
            return true;
        } catch (Throwable e) {}
        return false;
    }

    @Override
    public String getOaid(Context context) {
        if (TextUtils.isEmpty(oaid)) {
            try {
                Object result = providerClass.newInstance();
                Method method = providerClass.getMethod("getOAID", Context.class);
                // A null result stays null, so a later call asks again.
                Object value = method.invoke(result, context);
                oaid = value == null ? null : String.valueOf(value);
            } catch (Throwable ignored) {
                oaid = null;
            }
        }
        return oaid;
    }
}
