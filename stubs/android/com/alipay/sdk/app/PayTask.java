// Stand-in for com.alipay.sdk.app.PayTask (alipaysdk-android 15.8.12, Alipay's payment SDK).
// Alipay's service can't be had here: under Robolectric the served SDK's payV2 goes out to
// Alipay's gateway (mobilegw.alipay.com, then loggw-exsdk.alipay.com) and, without the Alipay app,
// would open its H5 cashier. This stand-in never pays: payV2 checks the order string as the
// gateway would, and answers a payment that did not happen (resultStatus 6002, the SDK's "network
// error", or 4000 for an order string without its order or signature). As the project's rules
// say, a billing stand-in answers unpaid; only a test's own call (answerNextForTest) may make the
// next payment answer another status, e.g. "9000" paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class PayTask {

    private static final AtomicReference<String> nextForTest = new AtomicReference<>();

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * For tests only: the next payV2 (one call) answers this resultStatus instead of unpaid
     * ("9000" paid, "8000" processing, "6001" cancelled, "6004" unknown, ...).
     */
    public static void answerNextForTest(String resultStatus) {
        nextForTest.set(resultStatus);
    }

    /** Pays an order string made and signed by the app's server; answers resultStatus, result, memo. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = nextForTest.getAndSet(null);
        if (orderInfo == null || !orderInfo.contains("biz_content=") || !orderInfo.contains("sign=")) {
            status = "4000";
        } else if (status == null) {
            status = "6002";
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", memo(status));
        return result;
    }

    private static String memo(String status) {
        switch (status) {
            case "9000":
                return "处理成功";
            case "8000":
                return "正在处理中";
            case "4000":
                return "订单支付失败";
            case "5000":
                return "重复请求";
            case "6001":
                return "用户中途取消";
            case "6002":
                return "网络连接出错";
            case "6004":
                return "支付结果未知";
            default:
                return "";
        }
    }
}
