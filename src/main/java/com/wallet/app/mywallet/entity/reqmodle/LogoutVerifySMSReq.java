/*
 * Wraps one verification code string given at construction, with no accessors.
 */
package com.wallet.app.mywallet.entity.reqmodle;

public class LogoutVerifySMSReq {

    public LogoutVerifySMSReq(String VCode){
        this.VCode =VCode;
    }

    private String VCode;
}
