/*
 * Serializable holder of a mobile number, given at construction and readable or replaceable
 * through its getter and setter.
 */
package com.wallet.app.mywallet.entity.reqmodle;

import java.io.Serializable;

public class GetWageSysTokenInfoReq implements Serializable {
    public GetWageSysTokenInfoReq(String mobile) {
        Mobile = mobile;
    }

    /**
     * The empty-string initializer runs before the only constructor's body, which then overwrites
     * it, so a null argument leaves null.
     */
    private String Mobile="";

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }
}
