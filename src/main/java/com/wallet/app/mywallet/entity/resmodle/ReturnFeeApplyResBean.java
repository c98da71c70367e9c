/*
 * Holds one int flag, IsSkip, which reads 0 until it is set, while the sample shows 1.
 */
package com.wallet.app.mywallet.entity.resmodle;

public class ReturnFeeApplyResBean {
    /**
     * IsSkip : 1
     */

    private int IsSkip;

    public int getIsSkip() {
        return IsSkip;
    }

    public void setIsSkip(int IsSkip) {
        this.IsSkip = IsSkip;
    }
}
