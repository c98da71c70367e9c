package com.wallet.app.mywallet.entity.resmodle;

import java.io.Serializable;

public class GetCurrentJobInfoResBean implements Serializable {

    private String RealName;
    private String IdCardNum;
    private String IdCardUrl;
    /**
     * 0 not uploaded; 3 and 4 ask the user to upload it again.
     */
    private int IdCardSts;
    private String EntShortName;
    private int BankCardCount;
    private String ShowTxt;
    /**
     * Work card: 0 not uploaded, 1 in review, 2 passed, 3 rejected.
     */
    private int AuditSts;
    private String WorkCardUrl;
    private String WorkEntName;
    private long WorkEntId;

    public String getRealName() {
        return RealName;
    }

    public String getIdCardNum() {
        return IdCardNum;
    }

    public String getIdCardUrl() {
        return IdCardUrl;
    }

    public int getIdCardSts() {
        return IdCardSts;
    }

    public String getEntShortName() {
        return EntShortName;
    }

    public int getBankCardCount() {
        return BankCardCount;
    }

    public String getShowTxt() {
        return ShowTxt;
    }

    public int getAuditSts() {
        return AuditSts;
    }

    public String getWorkCardUrl() {
        return WorkCardUrl;
    }

    public String getWorkEntName() {
        return WorkEntName;
    }

    public long getWorkEntId() {
        return WorkEntId;
    }
}
