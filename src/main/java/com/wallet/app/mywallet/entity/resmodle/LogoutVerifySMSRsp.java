/*
 * Holds one int SubCode with a getter; this class declares no setter, and the value reads 0 until
 * assigned.
 */
package com.wallet.app.mywallet.entity.resmodle;

public class LogoutVerifySMSRsp {


    /**
     * SubCode : 1
     */

    private int SubCode;

    public int getSubCode() {
        return SubCode;
    }
}
