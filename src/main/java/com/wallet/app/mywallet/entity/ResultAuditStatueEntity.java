/*
 * Collects audit results that Gson reads from the keys IDCard, WorkCard, BankCard and Alarm: a
 * user record, a work card record, a list of bank cards and a second user record.
 */
package com.wallet.app.mywallet.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultAuditStatueEntity {
    @SerializedName("IDCard")
    private UserEntity idCard;
    @SerializedName("WorkCard")
    private WorkCardEntity workCard;
    @SerializedName("BankCard")
    private List<BankLoginEntity> bankCard;
    /**
     * Alarm has the same UserEntity type as idCard, so the only thing that tells the two apart is
     * which JSON key filled them.
     */
    @SerializedName("Alarm")
    private UserEntity alarm;

    public UserEntity getAlarm() {
        return alarm;
    }

    public List<BankLoginEntity> getBankCard() {
        return bankCard;
    }

    public UserEntity getIdCard() {
        return idCard;
    }

    public WorkCardEntity getWorkCard() {
        return workCard;
    }

    public void setAlarm(UserEntity alarm) {
        this.alarm = alarm;
    }

    public void setBankCard(List<BankLoginEntity> bankCard) {
        this.bankCard = bankCard;
    }

    public void setIdCard(UserEntity idCard) {
        this.idCard = idCard;
    }

    public void setWorkCard(WorkCardEntity workCard) {
        this.workCard = workCard;
    }
}
