/*
 * Records one payout entry: an int ID, the bank and card number, the amount, the account and
 * serial status codes, the holder's ID card number, remarks, the apply, account and created dates,
 * and a serial number. Dates stay strings and statuses stay ints.
 */
package com.wallet.app.mywallet.entity;

public class PayEntity {

    /**
     * ID is an int here, unlike the String ID in BankLoginEntity.
     */
    private int ID;
    private String BankName;
    private String BankCardNum;
    /**
     * Amount is a float, which holds about seven significant digits, so 1234567.89 is stored as
     * 1234567.875.
     */
    private float Amount;
    /**
     * AccountStatus and SerialStatus are separate int codes; setting one leaves the other
     * unchanged, and both read 0 until set.
     */
    private int AccountStatus;
    private int SerialStatus;
    private String IDCardNum;
    private String AccountRemark;
    private String ApplyDate;
    private String AccountDate;
    private String Remark;
    private String CreatedDate;
    private String SerialNO;

    public String getAccountDate() {
        return AccountDate;
    }

    public String getAccountRemark() {
        return AccountRemark;
    }

    public int getAccountStatus() {
        return AccountStatus;
    }

    public float getAmount() {
        return Amount;
    }

    public String getApplyDate() {
        return ApplyDate;
    }

    public String getBankCardNum() {
        return BankCardNum;
    }

    public String getBankName() {
        return BankName;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public int getID() {
        return ID;
    }

    public String getIDCardNum() {
        return IDCardNum;
    }

    public String getRemark() {
        return Remark;
    }

    public String getSerialNO() {
        return SerialNO;
    }

    public int getSerialStatus() {
        return SerialStatus;
    }

    public void setAccountDate(String AccountDate) {
        this.AccountDate = AccountDate;
    }

    public void setAccountRemark(String AccountRemark) {
        this.AccountRemark = AccountRemark;
    }

    public void setAccountStatus(int AccountStatus) {
        this.AccountStatus = AccountStatus;
    }

    public void setAmount(float Amount) {
        this.Amount = Amount;
    }

    public void setApplyDate(String ApplyDate) {
        this.ApplyDate = ApplyDate;
    }

    public void setBankCardNum(String BankCardNum) {
        this.BankCardNum = BankCardNum;
    }

    public void setBankName(String BankName) {
        this.BankName = BankName;
    }

    public void setCreatedDate(String CreatedDate) {
        this.CreatedDate = CreatedDate;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setIDCardNum(String IDCardNum) {
        this.IDCardNum = IDCardNum;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public void setSerialNO(String SerialNO) {
        this.SerialNO = SerialNO;
    }

    public void setSerialStatus(int SerialStatus) {
        this.SerialStatus = SerialStatus;
    }
}
