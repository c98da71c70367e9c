/*
 * Holds one int flag, IsPopUp, which reads 0 until it is set; the sample value is also 0.
 */
package com.wallet.app.mywallet.entity.resmodle;

public class IsPopFDQuestionnaireRspBean {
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
