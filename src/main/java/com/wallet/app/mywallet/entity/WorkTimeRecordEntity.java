/*
 * Holds one day's work-hour record read from the JSON keys CreatedDate, ID, ExpectedIncome and
 * WorkHours, plus calendar parts and UI flags that come from none of those keys. sync fills year,
 * month and dayOfMonth from the date string through DateUtils2, so those three read 0 until sync
 * runs after the date is set.
 */
package com.wallet.app.mywallet.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.wallet.app.mywallet.utils.DateUtils2;

/**
 * 工时记录实体
 */
public class WorkTimeRecordEntity {
	@SerializedName("CreatedDate")
	private String date;
	private int dayOfMonth;
	@SerializedName("ID")
	private String id;
	/**
	 * UI state only; false by default, and nothing in this class reads it.
	 */
	private boolean isInEditMode;
	@SerializedName("ExpectedIncome")
	private float incomeAssessed;
	private int month;
	@SerializedName("WorkHours")
	private float workTime;
	private int year;
	/**
	 * Defaults to true, unlike isInEditMode, which defaults to false.
	 */
	private boolean couldHaveValue = true;

	public String getDate() {
		return this.date;
	}

	public int getDayOfMonth() {
		return this.dayOfMonth;
	}

	public String getId() {
		return this.id;
	}

	public float getIncomeAssessed() {
		return this.incomeAssessed;
	}

	public int getMonth() {
		return this.month;
	}

	public float getWorkTime() {
		return this.workTime;
	}

	public int getYear() {
		return this.year;
	}

	public boolean isCouldHaveValue() {
		return this.couldHaveValue;
	}

	public boolean isInEditMode() {
		return this.isInEditMode;
	}

	public void setCouldHaveValue(boolean paramBoolean) {
		this.couldHaveValue = paramBoolean;
	}

	public void setDate(String paramString) {
		this.date = paramString;
	}

	public void setDayOfMonth(int paramInt) {
		this.dayOfMonth = paramInt;
	}

	public void setId(String paramString) {
		this.id = paramString;
	}

	public void setInEditMode(boolean paramBoolean) {
		this.isInEditMode = paramBoolean;
	}

	public void setIncomeAssessed(float paramFloat) {
		this.incomeAssessed = paramFloat;
	}

	public void setMonth(int paramInt) {
		this.month = paramInt;
	}

	public void setWorkTime(float paramFloat) {
		this.workTime = paramFloat;
	}

	public void setYear(int paramInt) {
		this.year = paramInt;
	}

	public void sync() {
		// TextUtils.isEmpty covers both null and "", and in either case the earlier year, month
		// and day values are kept rather than reset.
		if (TextUtils.isEmpty(this.date))
			return;
		this.year = DateUtils2.getYear(this.date);
		this.month = DateUtils2.getMonth(this.date);
		this.dayOfMonth = DateUtils2.getDayOfMonth(this.date);
	}
}
