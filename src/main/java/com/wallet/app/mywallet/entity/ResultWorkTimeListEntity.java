/*
 * Carries a work-hours result: total hours, a list of records and a total wage that arrives as
 * text. Gson fills totalWageStr from the TotalWage key, while totalWage stays 0 until
 * initTotalWage or setTotalWage runs, so initTotalWage must be called after parsing and before
 * getTotalWage is read.
 */
package com.wallet.app.mywallet.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResultWorkTimeListEntity implements Serializable {

	private float TotalWorkHours;

	private float totalWage;

	@SerializedName(value = "TotalWage")
	private String totalWageStr;

	private List<WorkTimeRecordEntity> WorkHourList;

	public float getTotalWage() {
		return totalWage;
	}

	public String getTotalWageStr() {
		return totalWageStr;
	}

	public float getTotalWorkHours() {
		return TotalWorkHours;
	}

	public List<WorkTimeRecordEntity> getWorkHourList() {
		return WorkHourList;
	}

	public void initTotalWage(){
		// Tries the text as is first; e.g. "1,234.50" throws, and the retry parses "1234.50". A
		// null string makes both attempts throw, and the second exception leaves the method.
		try{
			totalWage= Float.parseFloat(totalWageStr);
		}catch (Exception e){
			// retry without thousands separators
			totalWage = Float.parseFloat(totalWageStr.replace(",",""));
		}
	}

	public void setTotalWage(float totalWage) {
		this.totalWage = totalWage;
	}

	public void setTotalWageStr(String totalWageStr) {
		this.totalWageStr = totalWageStr;
	}

	public void setTotalWorkHours(float totalWorkHours) {
		TotalWorkHours = totalWorkHours;
	}

	public void setWorkHourList(List<WorkTimeRecordEntity> workHourList) {
		WorkHourList = workHourList;
	}

}
