/*
 * Holds the app's base and page addresses as mutable static strings, defaulting to example hosts.
 * A static initializer reads the wallet.server.url system property at class load and, if it is set
 * and non-empty, calls setHost, which rewrites every address here and also WdalsConstants.BASE_URL
 * from one host. Code that copied a value before setHost keeps the old address.
 */
package com.wallet.app.mywallet.utils;

import com.wallet.app.mywallet.wdals.utils.WdalsConstants;

public class UrlConstants {

    public static String h5BaseUrl = "http://web.example/h5/";

    public static String serverUrl = "https://portal.example/";

    public static String ossUrl = "http://files.example";

    public static String firstRentUrl = "https://portal.example/app/firstRent";

    public static String xxScoreVideoUrl = "https://portal.example/app/xxScoreVideo";

    public static String xxCarUrl = "https://portal.example/app/xxCar";

    public static String payRentUrl = "https://portal.example/app/payRent";

    public static String rentRecordUrl = "https://portal.example/app/rentRecord";

    public static String qaUrl = "https://portal.example/app/qa";

    public static String serviceTermsUrl = "https://portal.example/app/question/service.html";

    public static String privacyPolicyUrl = "https://portal.example/app/question/privacy.html";

    public static String businessLicenseUrl = "https://portal.example/app/question/business_license.html";

    public static String humanResourceLicenseUrl = "https://portal.example/app/question/human_resource_license.html";

    public static String informantsHotlineUrl = "https://portal.example/app/question/informants_hotline_telephone.html";

    /** 刷新 token（TokenRefresher），不经过 NetApi */
    public static String refreshTokenUrl = "https://service.example/api/token/refresh";

    /**
     * 系统属性名：启动时若设置了它（如 -Dwallet.server.url=http://127.0.0.1:8080/），所有地址都指向它。
     */
    public static final String HOST_PROPERTY = "wallet.server.url";

    static {
        // Static initializers run in source order, so this block must stay after the field
        // defaults above, or they would overwrite the values setHost assigns.
        String host = System.getProperty(HOST_PROPERTY);
        if (host != null && !host.isEmpty()) {
            setHost(host);
        }
    }

    /**
     * The one setting for every base address: the NetApi base, the H5 and file hosts, the web
     * pages, the WDALS handshake (WdalsConstants.BASE_URL) and the token refresh URL all move to
     * this host. host ends with "/", e.g. "http://127.0.0.1:8080/".
     */
    public static void setHost(String host) {
        if (!host.endsWith("/")) {
            host = host + "/";
        }
        serverUrl = host;
        h5BaseUrl = host + "h5/";
        ossUrl = host + "files";
        firstRentUrl = host + "app/firstRent";
        xxScoreVideoUrl = host + "app/xxScoreVideo";
        xxCarUrl = host + "app/xxCar";
        payRentUrl = host + "app/payRent";
        rentRecordUrl = host + "app/rentRecord";
        qaUrl = host + "app/qa";
        serviceTermsUrl = host + "app/question/service.html";
        privacyPolicyUrl = host + "app/question/privacy.html";
        businessLicenseUrl = host + "app/question/business_license.html";
        humanResourceLicenseUrl = host + "app/question/human_resource_license.html";
        informantsHotlineUrl = host + "app/question/informants_hotline_telephone.html";
        refreshTokenUrl = host + "api/token/refresh";
        WdalsConstants.BASE_URL = host + "api/";
    }
}
