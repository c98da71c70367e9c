/*
 * Describes one member's pay serial: enterprise, member, month, amounts and two lists of salary
 * line items. Gson matches most fields by their exact names, while eId is filled from the ENID key
 * through @SerializedName.
 */
package com.wallet.app.mywallet.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SerialEntity {

    /**
     * Amount and MonthAmount are text while Balance is a float, so only Balance can be read as a
     * number without parsing.
     */
    private String Amount;

    private float Balance;

    private String EnterpriseName;

    private String IDCardNum;

    private String MemberName;

    private String Month;

    private String MonthAmount;

    /**
     * ShowDetail is a String, not a boolean, so it holds whatever text value the JSON carries.
     */
    private String ShowDetail;

    @SerializedName(value = "ENID")
    private String eId;

    /**
     * Both lists reuse SalaryDetailItemEntity; each stays null, not empty, when its key is absent,
     * so callers check for null before iterating.
     */
    private List<SalaryDetailItemEntity> monthDetailList;

    private List<SalaryDetailItemEntity> weekDetailList;

    public String getAmount() {
        return Amount;
    }

    public float getBalance() {
        return Balance;
    }

    public String getEnterpriseName() {
        return EnterpriseName;
    }

    public String getIDCardNum() {
        return IDCardNum;
    }

    public String getMemberName() {
        return MemberName;
    }

    public String getMonth() {
        return Month;
    }

    public String getMonthAmount() {
        return MonthAmount;
    }

    public List<SalaryDetailItemEntity> getMonthDetailList() {
        return monthDetailList;
    }

    public String getShowDetail() {
        return ShowDetail;
    }

    public List<SalaryDetailItemEntity> getWeekDetailList() {
        return weekDetailList;
    }

    /**
     * Returns the value bound from the ENID key, not from a key named eId.
     */
    public String geteId() {
        return eId;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public void setBalance(float balance) {
        Balance = balance;
    }

    public void setEnterpriseName(String enterpriseName) {
        EnterpriseName = enterpriseName;
    }

    public void setIDCardNum(String iDCardNum) {
        IDCardNum = iDCardNum;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    public void setMonth(String month) {
        Month = month;
    }

    public void setMonthAmount(String monthAmount) {
        MonthAmount = monthAmount;
    }

    public void setMonthDetailList(
            List<SalaryDetailItemEntity> monthDetailList) {
        this.monthDetailList = monthDetailList;
    }

    public void setShowDetail(String showDetail) {
        ShowDetail = showDetail;
    }

    public void setWeekDetailList(List<SalaryDetailItemEntity> weekDetailList) {
        this.weekDetailList = weekDetailList;
    }

    public void seteId(String eId) {
        this.eId = eId;
    }
}
