/*
 * Groups one member's account data: a list of bank cards, a list of payout records, the member's
 * profile and a work card. The two lists reuse BankLoginEntity and PayEntity, and the profile and
 * work card are nested static classes with their own fields. The getters return the stored objects
 * themselves, so changes made through them show up in this object.
 */
package com.wallet.app.mywallet.entity;

import java.util.List;

public class RegisteEntity {

    private List<BankLoginEntity> BankCardList;
    private List<PayEntity> SerialList;
    private UserInfoBean UserInfo;
    private WorkCardBean WorkCard;

    /**
     * Returns the typed list as List<?>, so a caller must cast each element to BankLoginEntity to
     * read card data; the result is null if the list was never set.
     */
    public List<?> getBankCardList() {
        return BankCardList;
    }

    /**
     * Uses the same wildcard return as getBankCardList; the elements are the PayEntity objects set
     * through setSerialList, so callers must cast them.
     */
    public List<?> getSerialList() {
        return SerialList;
    }

    public UserInfoBean getUserInfo() {
        return UserInfo;
    }

    public WorkCardBean getWorkCard() {
        return WorkCard;
    }

    /**
     * Replaces the whole list with the one given and keeps that reference rather than a copy.
     */
    public void setBankCardList(List<BankLoginEntity> bankCardList) {
        this.BankCardList = bankCardList;
    }

    public void setSerialList(List<PayEntity> serialList) {
        this.SerialList = serialList;
    }

    public void setUserInfo(UserInfoBean UserInfo) {
        this.UserInfo = UserInfo;
    }

    public void setWorkCard(WorkCardBean WorkCard) {
        this.WorkCard = WorkCard;
    }

    /**
     * Member profile: audit remark and status, balance, card path, creation date, ID card number,
     * enabled flag, last login address and time, and the member's id, mobile and name.
     */
    public static class UserInfoBean {
        private String AuditRemark;
        private int AuditStatus;
        /**
         * Balance is an int, so it cannot hold a fractional value such as 12.5, unlike PayEntity's
         * float Amount.
         */
        private int Balance;
        private String CardPath;
        private String CreatedDate;
        private String IDCardNum;
        /**
         * The enabled state is an int flag and reads 0 until it is set.
         */
        private int IsEnabled;
        /**
         * The last login address and time are both stored as text.
         */
        private String LastLoginIP;
        private String LastLoginTime;
        private String MemberID;
        private String MemberMobile;
        private String MemberName;

        public void setAuditRemark(String AuditRemark) {
            this.AuditRemark = AuditRemark;
        }

        public void setAuditStatus(int AuditStatus) {
            this.AuditStatus = AuditStatus;
        }

        public void setBalance(int Balance) {
            this.Balance = Balance;
        }

        public void setCardPath(String CardPath) {
            this.CardPath = CardPath;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        public void setIDCardNum(String IDCardNum) {
            this.IDCardNum = IDCardNum;
        }

        public void setIsEnabled(int IsEnabled) {
            this.IsEnabled = IsEnabled;
        }

        public void setLastLoginIP(String LastLoginIP) {
            this.LastLoginIP = LastLoginIP;
        }

        public void setLastLoginTime(String LastLoginTime) {
            this.LastLoginTime = LastLoginTime;
        }

        public void setMemberID(String MemberID) {
            this.MemberID = MemberID;
        }

        public void setMemberMobile(String MemberMobile) {
            this.MemberMobile = MemberMobile;
        }

        public void setMemberName(String MemberName) {
            this.MemberName = MemberName;
        }

        public String getAuditRemark() {
            return AuditRemark;
        }

        public int getAuditStatus() {
            return AuditStatus;
        }

        public int getBalance() {
            return Balance;
        }

        public String getCardPath() {
            return CardPath;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public String getIDCardNum() {
            return IDCardNum;
        }

        public int getIsEnabled() {
            return IsEnabled;
        }

        public String getLastLoginIP() {
            return LastLoginIP;
        }

        public String getLastLoginTime() {
            return LastLoginTime;
        }

        public String getMemberID() {
            return MemberID;
        }

        public String getMemberMobile() {
            return MemberMobile;
        }

        public String getMemberName() {
            return MemberName;
        }
    }

    /**
     * Work card tied to an enterprise by ENID and EnterpriseName, with its own id, the holder's
     * name and ID card number, the card number and picture, and an audit remark and status.
     */
    public static class WorkCardBean {
        private String AuditRemark;
        /**
         * This AuditStatus is separate from the profile's AuditStatus, and the two are set
         * independently.
         */
        private int AuditStatus;
        private String ENID;
        private String EnterpriseName;
        private String ID;
        private String IDCardNum;
        private String MemberName;
        private String WorkCardNum;
        /**
         * WorkCardPic is text, not image data.
         */
        private String WorkCardPic;

        public void setAuditRemark(String AuditRemark) {
            this.AuditRemark = AuditRemark;
        }

        public void setAuditStatus(int AuditStatus) {
            this.AuditStatus = AuditStatus;
        }

        public void setENID(String ENID) {
            this.ENID = ENID;
        }

        public void setEnterpriseName(String EnterpriseName) {
            this.EnterpriseName = EnterpriseName;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setIDCardNum(String IDCardNum) {
            this.IDCardNum = IDCardNum;
        }

        public void setMemberName(String MemberName) {
            this.MemberName = MemberName;
        }

        public void setWorkCardNum(String WorkCardNum) {
            this.WorkCardNum = WorkCardNum;
        }

        public void setWorkCardPic(String WorkCardPic) {
            this.WorkCardPic = WorkCardPic;
        }

        public String getAuditRemark() {
            return AuditRemark;
        }

        public int getAuditStatus() {
            return AuditStatus;
        }

        public String getENID() {
            return ENID;
        }

        public String getEnterpriseName() {
            return EnterpriseName;
        }

        public String getID() {
            return ID;
        }

        public String getIDCardNum() {
            return IDCardNum;
        }

        public String getMemberName() {
            return MemberName;
        }

        public String getWorkCardNum() {
            return WorkCardNum;
        }

        public String getWorkCardPic() {
            return WorkCardPic;
        }
    }
}
