package com.wallet.app.mywallet.utils;

/**
 * Addresses shared across the app. The fields are public and not final, so any code can reassign
 * them at runtime.
 */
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

    /**
     * The service-terms and privacy pages are passed to the one-key login configuration in
     * LoginDialogFactory.
     */
    public static String serviceTermsUrl = "https://portal.example/app/question/service.html";

    public static String privacyPolicyUrl = "https://portal.example/app/question/privacy.html";

    public static String businessLicenseUrl = "https://portal.example/app/question/business_license.html";

    public static String humanResourceLicenseUrl = "https://portal.example/app/question/human_resource_license.html";

    public static String informantsHotlineUrl = "https://portal.example/app/question/informants_hotline_telephone.html";
}
