package com.wallet.app.mywallet.entity.resmodle;

/**
 * Sent to mark a user message as read (the server answers with no data).
 */
public class AddUserTextMsgResBean {

    private int UserId;
    private int UserPicMsgId;

    public AddUserTextMsgResBean(int userId, int userPicMsgId) {
        UserId = userId;
        UserPicMsgId = userPicMsgId;
    }

}
