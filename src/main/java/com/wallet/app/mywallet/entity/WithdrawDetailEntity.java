/*
 * Carries the details of one withdrawal as plain fields with paired getters and setters and no
 * logic. All dates and card numbers are held as strings exactly as set, so their format is
 * whatever the source supplied; only Amount is numeric.
 */
package com.wallet.app.mywallet.entity;

public class WithdrawDetailEntity {
	private String AccountDate;
	/**
	 * A double, so decimal sums may carry binary rounding; it reads 0.0 until setAmount is called.
	 */
	private double Amount;
	private String ApplyTypeName;
	private String ApplyUser;
	/**
	 * Kept as a String rather than a number, so leading zeros and long digit runs pass through
	 * unchanged.
	 */
	private String BankCardNum;
	/**
	 * BeginDate and EndDate are independent strings; nothing here checks that one falls before the
	 * other.
	 */
	private String BeginDate;
	private String EndDate;
	private String EnterpriseName;
	private String PayDate;
	private String WorkCardNum;

	public String getAccountDate() {
		return this.AccountDate;
	}

	public double getAmount() {
		return this.Amount;
	}

	public String getApplyTypeName() {
		return this.ApplyTypeName;
	}

	public String getApplyUser() {
		return this.ApplyUser;
	}

	public String getBankCardNum() {
		return this.BankCardNum;
	}

	public String getBeginDate() {
		return this.BeginDate;
	}

	public String getEndDate() {
		return this.EndDate;
	}

	public String getEnterpriseName() {
		return this.EnterpriseName;
	}

	public String getPayDate() {
		return this.PayDate;
	}

	public String getWorkCardNum() {
		return this.WorkCardNum;
	}

	public void setAccountDate(String paramString) {
		this.AccountDate = paramString;
	}

	public void setAmount(double paramDouble) {
		this.Amount = paramDouble;
	}

	public void setApplyTypeName(String paramString) {
		this.ApplyTypeName = paramString;
	}

	public void setApplyUser(String paramString) {
		this.ApplyUser = paramString;
	}

	public void setBankCardNum(String paramString) {
		this.BankCardNum = paramString;
	}

	public void setBeginDate(String paramString) {
		this.BeginDate = paramString;
	}

	public void setEndDate(String paramString) {
		this.EndDate = paramString;
	}

	public void setEnterpriseName(String paramString) {
		this.EnterpriseName = paramString;
	}

	public void setPayDate(String paramString) {
		this.PayDate = paramString;
	}

	public void setWorkCardNum(String paramString) {
		this.WorkCardNum = paramString;
	}
}
