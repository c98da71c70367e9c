package com.wallet.app.mywallet.entity.reqmodle;

import d5.c_2;

/**
 * All three ints start at 0 until set. The three values are held together in one request.
 */
public class MessageReqBean {

    @c_2("UserMsgId")
    public int userMsgId;
    @c_2("MsgOffset")
    public int msgOffset;
    @c_2("MsgDirection")
    public int msgDirection;


    public int getMsgDirection() {
        return msgDirection;
    }

    public int getMsgOffset() {
        return msgOffset;
    }

    public int getUserMsgId() {
        return userMsgId;
    }

    public void setMsgDirection(int msgDirection) {
        this.msgDirection = msgDirection;
    }

    public void setMsgOffset(int msgOffset) {
        this.msgOffset = msgOffset;
    }

    public void setUserMsgId(int userMsgId) {
        this.userMsgId = userMsgId;
    }
}
