/*
 * Models the response to an ID card upload: two untyped lists and two nested objects for the
 * member and the work card. Gson binds every field by its exact name, including inside the static
 * nested classes UserInfoBean and WorkCardBean. Each bean has only plain getters and setters, so
 * reading a value means walking from this object into UserInfo or WorkCard and calling the getter
 * there.
 */
package com.wallet.app.mywallet.entity;

import java.util.List;

public class UpLoadIDCardEntity {

	/**
	 * The wildcard element type gives Gson no class to bind to, so entries come back as generic
	 * values such as maps, strings or doubles, and callers must cast or convert them.
	 */
	private List<?> BankCardList;
	private List<?> SerialList;
	private UserInfoBean UserInfo;
	private WorkCardBean WorkCard;

	public List<?> getBankCardList() {
		return BankCardList;
	}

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
	 * Parameters share the fields' capitalised names and shadow them, so the this. prefix is what
	 * makes each assignment reach the field rather than the parameter.
	 */
	public void setBankCardList(List<?> BankCardList) {
		this.BankCardList = BankCardList;
	}

	public void setSerialList(List<?> SerialList) {
		this.SerialList = SerialList;
	}

	public void setUserInfo(UserInfoBean UserInfo) {
		this.UserInfo = UserInfo;
	}

	public void setWorkCard(WorkCardBean WorkCard) {
		this.WorkCard = WorkCard;
	}

	/**
	 * Static nested so Gson can build it without an enclosing instance; a non-static inner class
	 * would need one.
	 */
	public static class UserInfoBean {

		private String AuditRemark;
		private int AuditStatus;
		/**
		 * Balance is an int here while UserEntity keeps a float, so a value like 12.5 under this
		 * key makes Gson's int parsing fail.
		 */
		private int Balance;
		private String CardPath;
		private String CreatedDate;
		private String IDCardNum;
		private int IsEnabled;
		private String LastLoginIP;
		private String LastLoginTime;
		private String MemberMobile;
		private String MemberName;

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

		public String getMemberMobile() {
			return MemberMobile;
		}

		public String getMemberName() {
			return MemberName;
		}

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

		public void setMemberMobile(String MemberMobile) {
			this.MemberMobile = MemberMobile;
		}

		public void setMemberName(String MemberName) {
			this.MemberName = MemberName;
		}
	}

	/**
	 * Static nested for the same reason as UserInfoBean; every field except AuditStatus is a
	 * String, so numbers sent in place of those strings are read as text by Gson.
	 */
	public static class WorkCardBean {

		private String AuditRemark;
		private int AuditStatus;
		private String ENID;
		private String EnterpriseName;
		private String ID;
		private String IDCardNum;
		private String MemberName;
		private String WorkCardNum;
		private String WorkCardPic;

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
	}
}
