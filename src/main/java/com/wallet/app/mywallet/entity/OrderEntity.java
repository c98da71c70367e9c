/*
 * Holds the terms of one order: the allowed and top money amounts, begin and end dates, a months
 * value, a day wage and an hour wage, a remark and a cooperation type.
 */
package com.wallet.app.mywallet.entity;

public class OrderEntity {

    /**
     * AllowMoney and TopMoney are strings, so they must be parsed before a numeric comparison;
     * compared as text, 900 sorts after 1000.
     */
    private String AllowMoney;
    private String TopMoney;
    private String BeginDate;
    /**
     * Months is text, not a numeric count.
     */
    private String Months;
    private String EndDate;
    /**
     * DayWage is an int while HourWage is a float, so a day wage cannot hold a fractional part,
     * but an hour wage such as 12.5 can.
     */
    private int DayWage;
    private float HourWage;
    private String Remark;
    private String CooperationType;

    public String getAllowMoney() {
        return AllowMoney;
    }

    public String getBeginDate() {
        return BeginDate;
    }

    public String getCooperationType() {
        return CooperationType;
    }

    public int getDayWage() {
        return DayWage;
    }

    public String getEndDate() {
        return EndDate;
    }

    public float getHourWage() {
        return HourWage;
    }

    public String getMonths() {
        return Months;
    }

    public String getRemark() {
        return Remark;
    }

    public String getTopMoney() {
        return TopMoney;
    }

    public void setAllowMoney(String AllowMoney) {
        this.AllowMoney = AllowMoney;
    }

    public void setBeginDate(String BeginDate) {
        this.BeginDate = BeginDate;
    }

    public void setCooperationType(String CooperationType) {
        this.CooperationType = CooperationType;
    }

    public void setDayWage(int DayWage) {
        this.DayWage = DayWage;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public void setHourWage(float HourWage) {
        this.HourWage = HourWage;
    }

    public void setMonths(String Months) {
        this.Months = Months;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public void setTopMoney(String TopMoney) {
        this.TopMoney = TopMoney;
    }
}
