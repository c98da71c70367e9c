/*
 * Wraps a single int card id in a Serializable class; the id reads as 0 when never set.
 */
package com.wallet.app.mywallet.entity.resmodle;

import java.io.Serializable;

public class DeleteBankCardResBean implements Serializable {
    private int UserBankCardId;

    public int getUserBankCardId() {
        return UserBankCardId;
    }

    public void setUserBankCardId(int userBankCardId) {
        UserBankCardId = userBankCardId;
    }
}
