/*
 * Holds one month value as a String in the field Month.
 */
package com.wallet.app.mywallet.entity;

public class MonthEntity {
    private String Month;

    public String getMonth() {
        return Month;
    }

    public void setMonth(String Month) {
        this.Month = Month;
    }
}
