package app.oaid;

import android.content.Context;

/**
 * Callers use isInstalled, then isSupported, then getOaid, as OaidManager does.
 */
public interface IdProvider {
    /**
     * Prepares the provider; returns false when no OAID can be obtained from it
     */
    boolean isSupported(Context context);

    /**
     * Whether the provider's OAID source is present on the device
     */
    boolean isInstalled(Context context);

    /**
     * Returns the OAID, or null or empty when none was obtained
     */
    String getOaid(Context context);
}
