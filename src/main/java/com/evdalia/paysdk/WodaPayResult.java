package com.evdalia.paysdk;

/**
 * Outcome of one payment as handed to OnWodaPayResultListener: code is one of the WodaPayConstant
 * RESULT_STATUS values, msg the channel's own text, data the channel's raw result.
 */
public class WodaPayResult {
    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
