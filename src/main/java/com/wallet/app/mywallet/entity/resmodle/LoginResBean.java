/*
 * Holds a login result as plain fields: identifiers, user name, mobile number, token, two
 * timestamps and three status values. Nothing here links or checks the fields. Each getter returns
 * whatever its setter last stored, or 0 or false for a field that was never set.
 */
package com.wallet.app.mywallet.entity.resmodle;

import java.io.Serializable;

public class LoginResBean implements Serializable {

    private int UUID;
    private int UserID;
    private int EmployeeID;
    private String UserName;
    private String Mobile;
    private String Token;
    /**
     * Both timestamps are int, so they can hold values only up to 2147483647; RefreshTokenRes
     * stores its expire value as Long instead.
     */
    private int TokenExpireTimeStamp;
    private int ServerTimeStamp;
    /**
     * RegisterStatus and IsCheckIDCard are booleans, while CertStatus is an int code and so can
     * take more than two values.
     */
    private boolean RegisterStatus;
    private int CertStatus;
    private boolean IsCheckIDCard;

    public int getUUID() {
        return UUID;
    }

    public void setUUID(int UUID) {
        this.UUID = UUID;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int UserID) {
        this.UserID = UserID;
    }

    public int getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(int EmployeeID) {
        this.EmployeeID = EmployeeID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public int getTokenExpireTimeStamp() {
        return TokenExpireTimeStamp;
    }

    public void setTokenExpireTimeStamp(int TokenExpireTimeStamp) {
        this.TokenExpireTimeStamp = TokenExpireTimeStamp;
    }

    public int getServerTimeStamp() {
        return ServerTimeStamp;
    }

    public void setServerTimeStamp(int ServerTimeStamp) {
        this.ServerTimeStamp = ServerTimeStamp;
    }

    public boolean isRegisterStatus() {
        return RegisterStatus;
    }

    public void setRegisterStatus(boolean RegisterStatus) {
        this.RegisterStatus = RegisterStatus;
    }

    public int getCertStatus() {
        return CertStatus;
    }

    public void setCertStatus(int CertStatus) {
        this.CertStatus = CertStatus;
    }

    /**
     * The accessor pair isCheckIDCard/setCheckIDCard drops the Is of the field name, so the
     * property seen through the accessors is checkIDCard.
     */
    public boolean isCheckIDCard() {
        return IsCheckIDCard;
    }

    public void setCheckIDCard(boolean CheckIDCard) {
        IsCheckIDCard = CheckIDCard;
    }
}
