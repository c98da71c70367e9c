package com.wallet.app.mywallet.wdals.utils;

import java.nio.charset.StandardCharsets;

public class WdalsConstants {
    /**
     * Not final, so the value is read at run time: UrlConstants.setHost points it at the host with
     * the other addresses.
     */
    public static String BASE_URL = "https://portal.alpha-host.example/api/";
    public static final byte[] TICKET_KDF_SALT = "ticket kdf".getBytes(StandardCharsets.UTF_8);
    public static final byte[] MASTER_KDF_SALT = "master kdf".getBytes(StandardCharsets.UTF_8);
}
