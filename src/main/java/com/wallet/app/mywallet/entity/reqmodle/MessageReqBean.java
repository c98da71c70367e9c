/*
 * Request body with a user message ID, an offset and a direction. Each is an int that Gson writes
 * under its annotated key and that stays 0 until set.
 */
package com.wallet.app.mywallet.entity.reqmodle;

import com.google.gson.annotations.SerializedName;

public class MessageReqBean {

    @SerializedName("UserMsgId")
    public int userMsgId;
    @SerializedName("MsgOffset")
    public int msgOffset;
    /**
     * Taken as is; no allowed values are checked here.
     */
    @SerializedName("MsgDirection")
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
