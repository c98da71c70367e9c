/*
 * Holds the detail of one pay record: identity strings, start, end and support dates as text, and
 * rates, fees, days and hours as floats. Without annotations, Gson's default naming maps each
 * lower-camel-case field to a JSON key spelled the same way, such as payPerHour.
 */
package com.wallet.app.mywallet.entity;

public class SerialDetailEntity {
    /**
     * Fee and rate fields are floats, so an absent key leaves 0.0, and decimal amounts lose
     * exactness past about seven significant digits.
     */
    private float caterFee;
    /**
     * Dates stay Strings; no parsing or format check happens in this class.
     */
    private String endDate;
    private String idCard;
    private float keyShoeFee;
    private String name;
    private float payPerHour;
    private String startDate;
    private String supportDate;
    private float workCardFee;
    /**
     * Days are a float, so fractional values such as 0.5 are kept instead of being rejected as
     * they would be for an int field.
     */
    private float workDays;
    private float workHours;
    private String workId;

    public float getCaterFee() {
        return caterFee;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getIdCard() {
        return idCard;
    }

    public float getKeyShoeFee() {
        return keyShoeFee;
    }

    public String getName() {
        return name;
    }

    public float getPayPerHour() {
        return payPerHour;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getSupportDate() {
        return supportDate;
    }

    public float getWorkCardFee() {
        return workCardFee;
    }

    public float getWorkDays() {
        return workDays;
    }

    public float getWorkHours() {
        return workHours;
    }

    public String getWorkId() {
        return workId;
    }

    public void setCaterFee(float caterFee) {
        this.caterFee = caterFee;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setKeyShoeFee(float keyShoeFee) {
        this.keyShoeFee = keyShoeFee;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayPerHour(float payPerHour) {
        this.payPerHour = payPerHour;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSupportDate(String supportDate) {
        this.supportDate = supportDate;
    }

    public void setWorkCardFee(float workCardFee) {
        this.workCardFee = workCardFee;
    }

    public void setWorkDays(float workDays) {
        this.workDays = workDays;
    }

    public void setWorkHours(float workHours) {
        this.workHours = workHours;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }
}
