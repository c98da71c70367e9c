package com.wallet.app.mywallet.entity.reqmodle;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for deleting a bank card, carrying a long audit id and a reason string. Gson writes
 * the two fields under "UserBankCardAuditId" and "UserDeleteReason".
 */
public class DeleteBankCardReqBean {

    @SerializedName("UserBankCardAuditId")
    public long userBankCardAuditId;
    @SerializedName("UserDeleteReason")
    public String userDeleteReason;

    /**
     * The fields are public, so these accessors are optional ways to reach them.
     */
    public long getUserBankCardAuditId() {
        return userBankCardAuditId;
    }

    public String getUserDeleteReason() {
        return userDeleteReason;
    }

    public void setUserBankCardAuditId(long userBankCardAuditId) {
        this.userBankCardAuditId = userBankCardAuditId;
    }

    public void setUserDeleteReason(String userDeleteReason) {
        this.userDeleteReason = userDeleteReason;
    }
}
