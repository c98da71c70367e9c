package com.wallet.app.mywallet.entity.resmodle;

/**
 * This week's and last week's pay, in fen.
 */
public class WeekBillResBean {

    private int ToWeekClockSalary;
    private int YesWeekSalary;
    private int ToWeekSubsidy;

    public int getToWeekClockSalary() {
        return ToWeekClockSalary;
    }

    public int getYesWeekSalary() {
        return YesWeekSalary;
    }

    public int getToWeekSubsidy() {
        return ToWeekSubsidy;
    }
}
