/*
 * Describes one picture message: begin and end time strings, a maximum pop count, a remark, a URL
 * and an int id. The class is Serializable, and its setters use this. because each parameter
 * shares its field's name.
 */
package com.wallet.app.mywallet.entity.resmodle;

import java.io.Serializable;

public class GetUserMsgInfoResBean implements Serializable {

    /**
     * BeginTm and EndTm are raw strings; nothing here parses or compares them.
     */
    private String BeginTm;
    private String EndTm;
    /**
     * MaxPopCnt is only stored; no counting against it happens here.
     */
    private int MaxPopCnt;
    private String Remark;
    private String Url;
    private int UserPicMsgId;

    public String getBeginTm() {
        return BeginTm;
    }

    public String getEndTm() {
        return EndTm;
    }

    public int getMaxPopCnt() {
        return MaxPopCnt;
    }

    public String getRemark() {
        return Remark;
    }

    public String getUrl() {
        return Url;
    }

    public int getUserPicMsgId() {
        return UserPicMsgId;
    }

    public void setBeginTm(String BeginTm) {
        this.BeginTm = BeginTm;
    }

    public void setEndTm(String EndTm) {
        this.EndTm = EndTm;
    }

    public void setMaxPopCnt(int MaxPopCnt) {
        this.MaxPopCnt = MaxPopCnt;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public void setUserPicMsgId(int UserPicMsgId) {
        this.UserPicMsgId = UserPicMsgId;
    }
}
