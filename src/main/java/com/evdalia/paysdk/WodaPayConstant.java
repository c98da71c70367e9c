/*
 * Result codes that AliPayTask maps Alipay status strings onto before calling the listener.
 */
package com.evdalia.paysdk;

public class WodaPayConstant {
    public final static int RESULT_STATUS_SUCCESS = 1000;
    //等待
    public final static int RESULT_STATUS_WAITING = 1010;
    //失败
    public final static int RESULT_STATUS_FAILED = 1011;
    //支付取消
    public final static int RESULT_STATUS_CANCEL = 1012;
}
