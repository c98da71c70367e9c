// Stand-in for com.alipay.sdk.app.PayTask (alipaysdk-android 15.8.12, Alipay's payment SDK).
// Alipay's service can't be had here: under Robolectric the served SDK's payV2 goes out to
// Alipay's gateway (mobilegw.alipay.com, then loggw-exsdk.alipay.com) and, without the Alipay app,
// would open its H5 cashier. This stand-in never pays: payV2 checks the order string as the
// gateway would, and answers a payment that did not happen (resultStatus 6002, the SDK's "network
// error", or 4000 for an order string without its order or signature). Only a test's own call
// (answerNextForTest) makes the next payment answer another status; for "9000" (paid) it also
// sends the order's notify_url the notice of payment that Alipay's server would send.
package com.alipay.sdk.app;

import android.app.Activity;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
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
        } else if (status.equals("9000")) {
            notifyPaid(orderInfo);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", memo(status));
        return result;
    }

    /** Posts the notice of a paid order (out_trade_no, trade_status) to the order's notify_url. */
    private static void notifyPaid(String orderInfo) {
        try {
            Map<String, String> params = new HashMap<>();
            for (String pair : orderInfo.split("&")) {
                int eq = pair.indexOf('=');
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
            String tradeNo = new JSONObject(params.get("biz_content")).getString("out_trade_no");
            HttpURLConnection c = (HttpURLConnection) new URL(params.get("notify_url")).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(("out_trade_no=" + URLEncoder.encode(tradeNo, "UTF-8") + "&trade_status=TRADE_SUCCESS").getBytes("UTF-8"));
            }
            c.getResponseCode();
            c.disconnect();
        } catch (Exception e) {
            // the notice is lost, as a notice to an unreachable server is: the order stays unpaid
        }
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
