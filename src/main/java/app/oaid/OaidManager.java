/*
 * Picks an IdProvider for the device manufacturer, fetches the OAID from it on a background thread
 * and stores the result through IdStore. loadOaid first records the application context, then asks
 * the provider whether its source is installed and, only if so, whether it can serve an ID. It
 * reads the OAID only when both hold. Provider exceptions are swallowed and give null, which is
 * stored as it is.
 */
package app.oaid;

import android.content.Context;
import android.os.Build;

import storage.IdStore;

public class OaidManager {
    private Context appContext;
    private static OaidManager instance;
    private IdProvider provider;
    /** Whether the provider's OAID source is installed */
    private boolean supported = false;
    /** Whether the provider is ready to return an OAID */
    private boolean available = false;

    public static OaidManager getInstance() {
        if (instance == null) {
            instance = new OaidManager();
        }
        return instance;
    }

    public OaidManager() {
        // IdProviderFactory receives the manufacturer in upper case; a null provider makes every
        // later step return false or null.
        String brand = Build.MANUFACTURER.toUpperCase();
        provider = IdProviderFactory.create(brand);
    }

    private void initProvider(Context context) {
        if (provider != null && context != null) {
            // The application context is held rather than the caller's, since the singleton can
            // outlive it.
            appContext = context.getApplicationContext();
        }
        supported = checkInstalled();
        if (supported) {
            available = provider.isSupported(appContext);
        }
    }

    private boolean checkInstalled() {
        try {
            if (appContext == null || provider == null)
                return false;
            return provider.isInstalled(appContext);
        } catch (Throwable ignored) {
        }
        return false;
    }

    private String fetchOaid() {
        try {
            if (appContext == null || provider == null || !available)
                return null;
            return provider.getOaid(appContext);
        } catch (Throwable ignored) {
        }
        return null;
    }

    private String loadOaid(Context context) {
        String oaid = null;
        initProvider(context);
        if (available) {
            oaid = fetchOaid();
        }
        return oaid;
    }

    public void requestOaid(Context context) {
        // A separate thread is used because a provider such as ServiceIdProvider blocks while it
        // binds to its service.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String oaid = loadOaid(context);
                    IdStore.store( context,IdStore.key, oaid);
                } catch (Exception e) {}
            }
        }).start();
    }
}
