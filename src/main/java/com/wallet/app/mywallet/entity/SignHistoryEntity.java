/*
 * Records one sign entry for a member: dates, times, rate and card numbers as strings, plus four
 * int flags. The fields carry no annotations, so Gson's default naming matches each JSON key to
 * the identically spelled field.
 */
package com.wallet.app.mywallet.entity;

public class SignHistoryEntity {

	private String CreatedDate;

	/**
	 * DailyRate is text, so any arithmetic on it needs a parse first.
	 */
	private String DailyRate;

	private String IDCardNum;

	/**
	 * The four flags come in pairs, IsEnabled with IsEnabled2 and IsUnusual with IsUnusual2; each
	 * is an int, so an absent key reads as 0, the same as an explicit 0.
	 */
	private int IsEnabled;

	private int IsEnabled2;

	private int IsUnusual;

	private int IsUnusual2;

	private String MemberName;

	/**
	 * Off-work and to-work times are strings with no format enforced here.
	 */
	private String OffWorkTime;

	private String ToWorkTime;

	private String WorkCardNum;

	public String getCreatedDate() {
		return CreatedDate;
	}

	public String getDailyRate() {
		return DailyRate;
	}

	public String getIDCardNum() {
		return IDCardNum;
	}

	public int getIsEnabled() {
		return IsEnabled;
	}

	public int getIsEnabled2() {
		return IsEnabled2;
	}

	public int getIsUnusual() {
		return IsUnusual;
	}

	public int getIsUnusual2() {
		return IsUnusual2;
	}

	public String getMemberName() {
		return MemberName;
	}

	public String getOffWorkTime() {
		return OffWorkTime;
	}

	public String getToWorkTime() {
		return ToWorkTime;
	}

	public String getWorkCardNum() {
		return WorkCardNum;
	}

	public void setCreatedDate(String createdDate) {
		CreatedDate = createdDate;
	}

	public void setDailyRate(String dailyRate) {
		DailyRate = dailyRate;
	}

	public void setIDCardNum(String iDCardNum) {
		IDCardNum = iDCardNum;
	}

	public void setIsEnabled(int isEnabled) {
		IsEnabled = isEnabled;
	}

	public void setIsEnabled2(int isEnabled2) {
		IsEnabled2 = isEnabled2;
	}

	public void setIsUnusual(int isUnusual) {
		IsUnusual = isUnusual;
	}

	public void setIsUnusual2(int isUnusual2) {
		IsUnusual2 = isUnusual2;
	}

	public void setMemberName(String memberName) {
		MemberName = memberName;
	}

	public void setOffWorkTime(String offWorkTime) {
		OffWorkTime = offWorkTime;
	}

	public void setToWorkTime(String toWorkTime) {
		ToWorkTime = toWorkTime;
	}

	public void setWorkCardNum(String workCardNum) {
		WorkCardNum = workCardNum;
	}

}
