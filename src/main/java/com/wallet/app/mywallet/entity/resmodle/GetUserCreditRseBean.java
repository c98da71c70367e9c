/*
 * Holds a user's credit summary: a level string, an int score and percent, a subsidy amount with
 * an IsSubsidy int, an IsCerted int, a repair-clock count and a long timestamp. The class is
 * Serializable with no serialVersionUID declared, so the runtime computes one from the class
 * shape, and adding or removing fields changes it.
 */
package com.wallet.app.mywallet.entity.resmodle;

import java.io.Serializable;

public class GetUserCreditRseBean implements Serializable {

    private String CreditLevel;
    private int CreditSubsidyAmt;
    private int IsCerted;
    private int IsSubsidy;
    private int Percent;
    private int RepairClockCount;
    private int Score;
    /**
     * TimeStamp is a long, so values past the int range fit; this class does not fix its unit.
     */
    private long TimeStamp;

    public String getCreditLevel() {
        return CreditLevel;
    }

    public int getCreditSubsidyAmt() {
        return CreditSubsidyAmt;
    }

    public int getIsCerted() {
        return IsCerted;
    }

    public int getIsSubsidy() {
        return IsSubsidy;
    }

    public int getPercent() {
        return Percent;
    }

    public int getRepairClockCount() {
        return RepairClockCount;
    }

    public int getScore() {
        return Score;
    }

    public long getTimeStamp() {
        return TimeStamp;
    }

    public void setCreditLevel(String creditLevel) {
        CreditLevel = creditLevel;
    }

    public void setCreditSubsidyAmt(int creditSubsidyAmt) {
        CreditSubsidyAmt = creditSubsidyAmt;
    }

    public void setIsCerted(int isCerted) {
        IsCerted = isCerted;
    }

    public void setIsSubsidy(int isSubsidy) {
        IsSubsidy = isSubsidy;
    }

    public void setPercent(int percent) {
        Percent = percent;
    }

    public void setRepairClockCount(int repairClockCount) {
        RepairClockCount = repairClockCount;
    }

    public void setScore(int score) {
        Score = score;
    }

    public void setTimeStamp(long timeStamp) {
        TimeStamp = timeStamp;
    }
}
