/*
 * Callback through which a payment flow hands back its mapped WodaPayResult.
 */
package com.evdalia.paysdk;

/**
 * 支付回调
 */
public interface OnWodaPayResultListener {
    void onPayResult(WodaPayResult result);
}
