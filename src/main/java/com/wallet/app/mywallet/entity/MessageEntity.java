/*
 * Holds one message sent to a member: its OID, the receiving member id, a type code and a status
 * code, a title, change details, the body text, the read state and time, and who created it and
 * when. Dates and times stay strings and codes stay ints, so callers parse or compare them
 * themselves.
 */
package com.wallet.app.mywallet.entity;

public class MessageEntity {

    private String OID;
    private String ToMemberID;
    private int Type;
    private String Title;
    private String ChangeInfo;
    private int Status;
    private String Message;
    /**
     * ReadTime is text that sits beside IsReaded, and nothing here keeps the two in step; setting
     * one leaves the other unchanged.
     */
    private String ReadTime;
    /**
     * IsReaded is an int, not a boolean, and a newly built object reads 0 here until setIsReaded
     * is called.
     */
    private int IsReaded;
    private String CreatedDate;
    private String CreatedUser;

    public void setOID(String OID) {
        this.OID = OID;
    }

    public void setToMemberID(String ToMemberID) {
        this.ToMemberID = ToMemberID;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setChangeInfo(String ChangeInfo) {
        this.ChangeInfo = ChangeInfo;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setReadTime(String ReadTime) {
        this.ReadTime = ReadTime;
    }

    public void setIsReaded(int IsReaded) {
        this.IsReaded = IsReaded;
    }

    public void setCreatedDate(String CreatedDate) {
        this.CreatedDate = CreatedDate;
    }

    public void setCreatedUser(String CreatedUser) {
        this.CreatedUser = CreatedUser;
    }

    public String getOID() {
        return OID;
    }

    public String getToMemberID() {
        return ToMemberID;
    }

    public int getType() {
        return Type;
    }

    public String getTitle() {
        return Title;
    }

    public String getChangeInfo() {
        return ChangeInfo;
    }

    public int getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public String getReadTime() {
        return ReadTime;
    }

    public int getIsReaded() {
        return IsReaded;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public String getCreatedUser() {
        return CreatedUser;
    }
}
