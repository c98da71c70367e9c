/*
 * Runs an Alipay payment off the main thread and reports a mapped result on the UI thread. pay
 * stores the listener in the singleton's field and starts a worker thread that calls the blocking
 * payV2. It then posts back to the UI thread, where the raw map is wrapped in PayResult and its
 * status is turned into a WodaPayConstant code before the listener is called.
 */
package com.evdalia.paysdk.alipay;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.evdalia.paysdk.OnWodaPayResultListener;
import com.evdalia.paysdk.WodaPayConstant;
import com.evdalia.paysdk.WodaPayResult;

import java.util.Map;

public class AliPayTask {
    private static AliPayTask instance;
    /**
     * Read only when a result is delivered, not captured per call, so a later pay call replaces it
     * for any payment still in flight.
     */
    private OnWodaPayResultListener onWodaPayResultListener;
    public static AliPayTask getInstance() {
        if (instance == null) {
            instance = new AliPayTask();
        }
        return instance;
    }

    /**
     * The listener is set to null, so nobody is told the result; it is only logged.
     */
    public void pay(Context context, String info) {
        pay(context, info, null);
    }

    /**
     * context must be an Activity: the PayTask constructor and runOnUiThread both cast it, so any
     * other Context throws ClassCastException on the worker thread.
     */
    public void pay(final Context context, final String orderInfo, OnWodaPayResultListener listener) {
        onWodaPayResultListener = listener;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity) context);
                // Blocks until the Alipay flow ends, which is why this runs on its own thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PayResult payResult = new PayResult(result);
                        // The status string picks the code below; memo becomes the message and the
                        // whole PayResult is attached as data.
                        String resultStatus = payResult.getResultStatus();
                        WodaPayResult pr = new WodaPayResult();
                        pr.setMsg(payResult.getMemo());
                        pr.setData(payResult);
                        // 判断resultStatus 为9000则代表支付成功
                        if (resultStatus.equals("9000")) {
                            pr.setCode(WodaPayConstant.RESULT_STATUS_SUCCESS);
                        } else {
                            // 判断resultStatus 为非"9000"则代表可能支付失败
                            // “6001”用户中途取消
                            if (resultStatus.equals("6001")) {
                                pr.setCode(WodaPayConstant.RESULT_STATUS_CANCEL);
                            } else if (resultStatus.equals("8000")
                                    || resultStatus.equals("6004")) {
                                // 支付结果确认中
                                pr.setCode(WodaPayConstant.RESULT_STATUS_WAITING);
                            } else {
                                // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                                pr.setCode(WodaPayConstant.RESULT_STATUS_FAILED);
                            }
                        }
                        if (onWodaPayResultListener != null) {
                            onWodaPayResultListener.onPayResult(pr);
                        }
                    }
                });
            }
        };
        // A new thread is started on every call, and nothing joins or cancels it.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
