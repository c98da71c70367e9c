/*
 * Holds one withdrawal record as plain fields with getters and setters and no logic. Amount is a
 * double defaulting to 0.0 and ApplyType an int defaulting to 0; the string fields stay null until
 * set.
 */
package com.wallet.app.mywallet.entity;

public class WithdrawEntity {
	private double Amount;
	private String ApplyRecordID;
	private String ApplyRemark;
	/**
	 * A numeric code; this class gives no meaning to its values and never checks them.
	 */
	private int ApplyType;
	private String CreatedDate;
	private String ID;

	public double getAmount() {
		return this.Amount;
	}

	public String getApplyRecordID() {
		return this.ApplyRecordID;
	}

	public String getApplyRemark() {
		return this.ApplyRemark;
	}

	public int getApplyType() {
		return this.ApplyType;
	}

	public String getCreatedDate() {
		return this.CreatedDate;
	}

	public String getID() {
		return this.ID;
	}

	public void setAmount(double paramDouble) {
		this.Amount = paramDouble;
	}

	public void setApplyRecordID(String paramString) {
		this.ApplyRecordID = paramString;
	}

	public void setApplyRemark(String paramString) {
		this.ApplyRemark = paramString;
	}

	public void setApplyType(int paramInt) {
		this.ApplyType = paramInt;
	}

	public void setCreatedDate(String paramString) {
		this.CreatedDate = paramString;
	}

	public void setID(String paramString) {
		this.ID = paramString;
	}
}
