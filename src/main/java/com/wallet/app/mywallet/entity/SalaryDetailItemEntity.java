/*
 * One salary line item with no annotations, so under Gson's default naming each JSON key must
 * match a field name exactly, e.g. "DiffAmount". Every field, amounts and dates included, is a
 * String, so callers parse numbers themselves and an absent key leaves null.
 */
package com.wallet.app.mywallet.entity;

public class SalaryDetailItemEntity {

	private String Amount;

	private String DiffAmount;

	private String ENID;

	private String Month;

	private String SalaryType;

	private String SendDate;

	public String getAmount() {
		return Amount;
	}

	public String getDiffAmount() {
		return DiffAmount;
	}

	public String getENID() {
		return ENID;
	}

	public String getMonth() {
		return Month;
	}

	public String getSalaryType() {
		return SalaryType;
	}

	public String getSendDate() {
		return SendDate;
	}

	public void setAmount(String amount) {
		Amount = amount;
	}

	public void setDiffAmount(String diffAmount) {
		DiffAmount = diffAmount;
	}

	public void setENID(String eNID) {
		ENID = eNID;
	}

	public void setMonth(String month) {
		Month = month;
	}

	public void setSalaryType(String salaryType) {
		SalaryType = salaryType;
	}

	public void setSendDate(String sendDate) {
		SendDate = sendDate;
	}

}
