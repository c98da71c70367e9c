/*
 * Describes one bank card bound to a member: the card number and image, the bank code and name,
 * the branch and region, the holder's name and ID number, the audit result and three integer
 * flags. The field names keep their capitals as written, and each field has its own getter and
 * setter pair. isChoose is kept apart from the card data and marks a card in a selection list.
 */
package com.wallet.app.mywallet.entity;

import com.common.app.base.db.annotation.Id;

public class BankLoginEntity {
    @Id
    private String ID;
    private String AuditRemark;
    /**
     * The audit state is stored as an int, so a record that was never set reads 0.
     */
    private int AuditStatus;
    private String BankCardNum;
    private String BankCardPic;
    private String BankCode;
    private String BankName;
    private String Branch;
    private String City;
    private String IDCardNum;
    /**
     * IsDefault, IsEnabled and IsUsed are int flags rather than booleans, so callers compare them
     * with numbers; each reads 0 until it is set.
     */
    private int IsDefault;
    private int IsEnabled;
    private int IsUsed;
    private String MemberName;
    private String Province;
    private String County;
    /**
     * CreatedDate is kept as the raw string and is not parsed into a date type.
     */
    private String CreatedDate;
    /**
     * Local selection state, separate from the card's other data; it is false until setChoose is
     * called.
     */
    private boolean isChoose;

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setAuditRemark(String AuditRemark) {
        this.AuditRemark = AuditRemark;
    }

    public void setAuditStatus(int AuditStatus) {
        this.AuditStatus = AuditStatus;
    }

    public void setBankCardNum(String BankCardNum) {
        this.BankCardNum = BankCardNum;
    }

    public void setBankCardPic(String BankCardPic) {
        this.BankCardPic = BankCardPic;
    }

    public void setBankCode(String BankCode) {
        this.BankCode = BankCode;
    }

    public void setBankName(String BankName) {
        this.BankName = BankName;
    }

    public void setBranch(String Branch) {
        this.Branch = Branch;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setIDCardNum(String IDCardNum) {
        this.IDCardNum = IDCardNum;
    }

    public void setIsDefault(int IsDefault) {
        this.IsDefault = IsDefault;
    }

    public void setIsEnabled(int IsEnabled) {
        this.IsEnabled = IsEnabled;
    }

    public void setIsUsed(int IsUsed) {
        this.IsUsed = IsUsed;
    }

    public void setMemberName(String MemberName) {
        this.MemberName = MemberName;
    }

    public void setProvince(String Province) {
        this.Province = Province;
    }

    public void setCounty(String County) {
        this.County = County;
    }

    public void setCreatedDate(String CreatedDate) {
        this.CreatedDate = CreatedDate;
    }

    public String getAuditRemark() {
        return AuditRemark;
    }

    public int getAuditStatus() {
        return AuditStatus;
    }

    public String getBankCardNum() {
        return BankCardNum;
    }

    public String getBankCardPic() {
        return BankCardPic;
    }

    public String getBankCode() {
        return BankCode;
    }

    public String getBankName() {
        return BankName;
    }

    public String getBranch() {
        return Branch;
    }

    public String getCity() {
        return City;
    }

    public String getID() {
        return ID;
    }

    public String getIDCardNum() {
        return IDCardNum;
    }

    public int getIsDefault() {
        return IsDefault;
    }

    public int getIsEnabled() {
        return IsEnabled;
    }

    public int getIsUsed() {
        return IsUsed;
    }

    public String getMemberName() {
        return MemberName;
    }

    public String getProvince() {
        return Province;
    }

    public String getCounty() {
        return County;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }
}
