/*
 * Generic wrapper for a reply whose JSON has the keys status and msg. Gson fills message from msg
 * as type T, so the concrete T must be supplied, for example through a TypeToken, because generic
 * types are erased at runtime.
 */
package com.wallet.app.mywallet.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * php接口返回实体
 */
public class PhpResultEntity<T> implements Serializable{
    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private T message;

    public T getMessage() {
        return message;
    }

    public void setMessage(T message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
