/*
 * Carries one int switch for saving money, set by the constructor or the setter; the no-argument
 * constructor leaves it 0. Stored as an int rather than a boolean, so any value passes through
 * unchecked.
 */
package com.wallet.app.mywallet.entity.reqmodle;

public class UpdateSaveMoneyStateReqBean {

    private int IsEnableSaveMoney;

    public UpdateSaveMoneyStateReqBean() {
    }

    public int getIsEnableSaveMoney() {
        return IsEnableSaveMoney;
    }

    public void setIsEnableSaveMoney(int IsEnableSaveMoney) {
        this.IsEnableSaveMoney = IsEnableSaveMoney;
    }

    public UpdateSaveMoneyStateReqBean(int isEnableSaveMoney) {
        IsEnableSaveMoney = isEnableSaveMoney;
    }
}
