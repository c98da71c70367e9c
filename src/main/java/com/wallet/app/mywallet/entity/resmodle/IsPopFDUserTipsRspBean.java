/*
 * Holds one int flag, IsPopUp, which reads 0 until set, the same as the sample value.
 */
package com.wallet.app.mywallet.entity.resmodle;

public class IsPopFDUserTipsRspBean {

    /**
     * IsPopUp : 0
     */

    private int IsPopUp;

    public int getIsPopUp() {
        return IsPopUp;
    }

    public void setIsPopUp(int IsPopUp) {
        this.IsPopUp = IsPopUp;
    }
}
