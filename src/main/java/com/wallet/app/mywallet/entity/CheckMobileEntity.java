/*
 * Holds a mobile check reply as an integer Code and a Message string.
 */
package com.wallet.app.mywallet.entity;

public class CheckMobileEntity {

    private int Code;
    private String Message;

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}
