/*
 * Holds one bank entry that Gson reads from JSON, where the keys value and name fill id and
 * bankName; the other fields, such as a selection flag, a type code, an area and a logo address,
 * are set in code.
 */
package com.wallet.app.mywallet.entity;

import com.google.gson.annotations.SerializedName;

public class BankEntity {
    /**
     * The JSON key value, not id, fills this field, so renaming the Java field does not change the
     * key it is read from.
     */
    @SerializedName("value")
    private String id;
    @SerializedName("name")
    private String bankName;
    private String bankAssist;
    private String bankNum;
    /**
     * Selection flag for a list; it starts false and only setChoose changes it.
     */
    private boolean isChoose;
    private int type;
    private String bakArea ;
    private String logoUrl;
    /**
     * Sets only the name and the helper text; id, number, type, area and logo stay null or zero
     * until their setters run.
     */
    public BankEntity(String bankName,String bankAssist){
        this.bankName = bankName;
        this.bankAssist = bankAssist;
    }

    public String getBakArea() {
        return bakArea;
    }

    public void setBakArea(String bakArea) {
        this.bakArea = bakArea;
    }

    public void setBankAssist(String bankAssist) {
        this.bankAssist = bankAssist;
    }

    public String getBankAssist() {
        return bankAssist;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNum() {
        return bankNum;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
