package com.wallet.app.mywallet.entity.resmodle;

/**
 * The wrapper of every NetApi answer: {"Code": 0, "Desc": "", "Data": ...}. Code 0 is success;
 * RxUtils.transformResponse reads the other codes.
 */
public class PostCommonBean<T> {
    private int Code;
    private String Desc;
    private T Data;

    public int getCode() {
        return Code;
    }

    public String getDesc() {
        return Desc;
    }

    public T getData() {
        return Data;
    }
}
