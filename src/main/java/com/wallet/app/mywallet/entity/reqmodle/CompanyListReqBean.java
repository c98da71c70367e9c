package com.wallet.app.mywallet.entity.reqmodle;

import com.google.gson.annotations.SerializedName;

/**
 * Carries an int array that Gson writes under the key "SpTypeList".
 */
public class CompanyListReqBean {

    /**
     * The public field and its accessors both reach the same array; null until set.
     */
    @SerializedName("SpTypeList")
    public int[] spTypeList;
    public CompanyListReqBean() {
    }

    public int[] getSpTypeList() {
        return spTypeList;
    }

    public void setSpTypeList(int[] spTypeList) {
        this.spTypeList = spTypeList;
    }
}
