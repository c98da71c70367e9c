/*
 * Holds a single message string, MsgStr, which is null until set; the class implements
 * Serializable.
 */
package com.wallet.app.mywallet.entity.resmodle;

import java.io.Serializable;

public class ZxxClockResBean implements Serializable {

    private String MsgStr;

    public String getMsgStr() {
        return MsgStr;
    }

    public void setMsgStr(String MsgStr) {
        this.MsgStr = MsgStr;
    }
}
