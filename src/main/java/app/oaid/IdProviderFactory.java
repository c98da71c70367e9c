package app.oaid;

/**
 * Chooses the OAID source by manufacturer (the upper-cased Build.MANUFACTURER). Returns null for a
 * manufacturer without a known source; OaidManager then reports no OAID.
 */
public class IdProviderFactory {

    public static IdProvider create(String brand) {
        if (brand == null) {
            return null;
        }
        switch (brand) {
            case "MEIZU":
                // Flyme: content provider com.meizu.flyme.openidsdk
                return new MeizuIdProvider();
            case "XIAOMI":
            case "REDMI":
            case "BLACKSHARK":
                // MIUI: system class com.android.id.impl.IdProviderImpl
                return new ReflectIdProvider();
            case "OPPO":
            case "ONEPLUS":
            case "REALME":
                // ColorOS: the OpenID service, queried with the key "OUID" (transaction 1)
                return new ServiceIdProvider("com.heytap.openid", "com.heytap.openid.IdentifyService",
                        "action.com.heytap.openid.OPEN_ID_SERVICE", "com.heytap.openid.IOpenID");
            default:
                return null;
        }
    }
}
