/*
 * Holds the member's profile and wallet figures: identity, audit state, balances, alarm times and
 * a nested wages object. Fields carry their JSON key names, so Gson's default naming binds them
 * directly, and WagesInfo is filled as a nested WagesInfoEntity from the object under that key.
 * MemberID is the only field with an annotation, the imported @Id.
 */
package com.wallet.app.mywallet.entity;

import com.common.app.base.db.annotation.Id;

public class UserEntity {

	/**
	 * Alarm start and end times are plain strings; no format or ordering between them is enforced
	 * here.
	 */
	private String AlarmEndTime;

	private String AlarmStartTime;

	private String AuditRemark;

	private int AuditStatus;

	/**
	 * Balance and the two weekly balances are floats, so they keep decimals but only about seven
	 * significant digits, and an absent key gives 0.
	 */
	private float Balance;

	private String CardPath;

	private String CreatedDate;

	private String IDCardNum;

	private int IsEnabled;

	@Id
	private String MemberID;

	private String MemberMobile;

	private String MemberName;

	private float PrevWeekBalance;

	/**
	 * SerialNO is text, so leading zeros in it survive parsing.
	 */
	private String SerialNO;

	private float ThisWeekBalance;

	/**
	 * ValidateIDCardNumFlag and IsEnabled are ints, so an absent key and an explicit 0 read the
	 * same.
	 */
	private int ValidateIDCardNumFlag;

	/**
	 * Stays null when the response has no WagesInfo object, so callers check it before reading.
	 */
	private WagesInfoEntity WagesInfo;

	public String getAlarmEndTime() {
		return AlarmEndTime;
	}

	public String getAlarmStartTime() {
		return AlarmStartTime;
	}

	public String getAuditRemark() {
		return AuditRemark;
	}

	public int getAuditStatus() {
		return AuditStatus;
	}

	public float getBalance() {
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

	public String getMemberID() {
		return MemberID;
	}

	public String getMemberMobile() {
		return MemberMobile;
	}

	public String getMemberName() {
		return MemberName;
	}

	public float getPrevWeekBalance() {
		return PrevWeekBalance;
	}

	public String getSerialNO() {
		return SerialNO;
	}

	public float getThisWeekBalance() {
		return ThisWeekBalance;
	}

	public int getValidateIDCardNumFlag() {
		return ValidateIDCardNumFlag;
	}

	public WagesInfoEntity getWagesInfo() {
		return WagesInfo;
	}

	public void setAlarmEndTime(String alarmEndTime) {
		AlarmEndTime = alarmEndTime;
	}

	public void setAlarmStartTime(String alarmStartTime) {
		AlarmStartTime = alarmStartTime;
	}

	public void setAuditRemark(String auditRemark) {
		AuditRemark = auditRemark;
	}

	public void setAuditStatus(int auditStatus) {
		AuditStatus = auditStatus;
	}

	public void setBalance(float balance) {
		Balance = balance;
	}

	public void setCardPath(String cardPath) {
		CardPath = cardPath;
	}

	public void setCreatedDate(String createdDate) {
		CreatedDate = createdDate;
	}

	public void setIDCardNum(String iDCardNum) {
		IDCardNum = iDCardNum;
	}

	public void setIsEnabled(int isEnabled) {
		IsEnabled = isEnabled;
	}

	public void setMemberID(String memberID) {
		MemberID = memberID;
	}

	public void setMemberMobile(String memberMobile) {
		MemberMobile = memberMobile;
	}

	public void setMemberName(String memberName) {
		MemberName = memberName;
	}

	public void setPrevWeekBalance(float prevWeekBalance) {
		PrevWeekBalance = prevWeekBalance;
	}

	public void setSerialNO(String serialNO) {
		SerialNO = serialNO;
	}

	public void setThisWeekBalance(float thisWeekBalance) {
		ThisWeekBalance = thisWeekBalance;
	}

	public void setValidateIDCardNumFlag(int validateIDCardNumFlag) {
		ValidateIDCardNumFlag = validateIDCardNumFlag;
	}

	public void setWagesInfo(WagesInfoEntity wagesInfo) {
		WagesInfo = wagesInfo;
	}

}
