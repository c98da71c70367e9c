package com.wallet.app.mywallet.entity.resmodle;

/**
 * Repair clocks left this month.
 */
public class MonthRepairCountResBean {

    private int Count;

    public int getCount() {
        return Count;
    }
}
