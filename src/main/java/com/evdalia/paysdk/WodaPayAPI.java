/*
 * Lazily created singleton entry point whose only job here is to hand out the shared AliPayTask
 * instance.
 */
package com.evdalia.paysdk;

import com.evdalia.paysdk.alipay.AliPayTask;

public class WodaPayAPI {
    private static WodaPayAPI api;

    public static WodaPayAPI get() {
        if (api == null) {
            api = new WodaPayAPI();
        }
        return api;
    }

    /**
     * 支付宝
     */
    public AliPayTask aliPayTask () {
        return AliPayTask.getInstance();
    }
}
