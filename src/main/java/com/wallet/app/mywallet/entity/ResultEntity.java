package com.wallet.app.mywallet.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Head of the old response wrappers (ResultDataEntity, ResultListDataEntity): the server's result
 * code and its text.
 */
public class ResultEntity implements Serializable {

    @SerializedName(value = "Code")
    private int code;
    @SerializedName(value = "Desc")
    private String desc;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
