package com.wallet.app.mywallet.entity.reqmodle;

import d5.c_2;

public class CompanyListReqBean {

    /**
     * Stores the given array itself. It is null until set.
     */
    @c_2("SpTypeList")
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
