/*
 * Holds two int counts, one monthly and one weekly; both read 0 until set, and nothing links one
 * to the other.
 */
package com.wallet.app.mywallet.entity;

public class RepairCntEntity {

    private int month_repair_time;
    private int week_repair_time;

    public int getMonth_repair_time() {
        return month_repair_time;
    }

    public int getWeek_repair_time() {
        return week_repair_time;
    }

    public void setMonth_repair_time(int month_repair_time) {
        this.month_repair_time = month_repair_time;
    }

    public void setWeek_repair_time(int week_repair_time) {
        this.week_repair_time = week_repair_time;
    }
}
