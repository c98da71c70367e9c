package com.wallet.app.mywallet.entity.reqmodle;

import d5.c_2;

/**
 * Fields are public and also have accessors; both routes write the same field.
 */
public class DeleteBankCardReqBean {

    /**
     * The id is a long, not an int like most ids in these beans.
     */
    @c_2("UserBankCardAuditId")
    public long userBankCardAuditId;
    @c_2("UserDeleteReason")
    public String userDeleteReason;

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
