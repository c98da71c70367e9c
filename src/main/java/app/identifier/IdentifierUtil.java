/*
 * Static helpers that get the IdentifierClient for a context, return false or null when there is
 * none, and otherwise hand the support check or the OAID lookup to it.
 */
package app.identifier;

import android.content.Context;

public class IdentifierUtil {
    public static boolean isSupported(Context context) {
        IdentifierClient client = IdentifierClient.getInstance(context);
        if (client == null)
            return false;
        return IdentifierClient.isSupported();
    }

    public static String getOaid(Context context) {
        IdentifierClient client = IdentifierClient.getInstance(context);
        if (client == null)
            return null;
        return client.getOaid();
    }
}
