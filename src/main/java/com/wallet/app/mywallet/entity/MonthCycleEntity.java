/*
 * Holds a start date and an end date as two strings; nothing here checks that EndDate comes after
 * StartDate.
 */
package com.wallet.app.mywallet.entity;

public class MonthCycleEntity {
    private String StartDate;
    private String EndDate;

    public String getEndDate() {
        return EndDate;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public void setStartDate(String StartDate) {
        this.StartDate = StartDate;
    }
}
