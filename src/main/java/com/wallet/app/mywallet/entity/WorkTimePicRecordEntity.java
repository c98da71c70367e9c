/*
 * Holds one uploaded work-hour picture record, whose fields Gson fills from the JSON keys named in
 * @SerializedName, plus a derived list of picture URLs. The RecordPicPath key carries every
 * picture path in one '|'-separated string. Only sync rebuilds pics from it by prefixing
 * UrlConstants.ossUrl, so sync must be called after picStr is set or changed and before getPics is
 * read.
 */
package com.wallet.app.mywallet.entity;

import com.wallet.app.mywallet.utils.UrlConstants;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WorkTimePicRecordEntity {
	/**
	 * Named codes for AuditStatus; nothing in this class compares against them.
	 */
	public static final int AUDIT_NOT_PASS = 2;
	public static final int AUDIT_NOT_YET = 0;
	public static final int AUDIT_PASS = 1;
	private String AuditRemark;
	private int AuditStatus;
	/**
	 * JSON key PayEndDate lands in endSateStr; because the Java name differs from the key,
	 * renaming the field keeps the mapping only while this annotation stays.
	 */
	@SerializedName("PayEndDate")
	private String endSateStr;
	@SerializedName("EnterpriseName")
	private String factoryName;
	@SerializedName("ID")
	private int id;
	@SerializedName("Month")
	private String monthStr;
	@SerializedName("RecordPicPath")
	private String picStr;
	/**
	 * Has no SerializedName key; it starts empty and is filled only by sync.
	 */
	private List<String> pics = new ArrayList<>();
	@SerializedName("PayStartDate")
	private String startDateStr;
	@SerializedName("TotalWorkHours")
	private float totalWorkHours;
	@SerializedName("CreatedDate")
	private String uploadTime;
	@SerializedName("WorkCardNum")
	private String workCardCode;

	public String getAuditRemark() {
		return this.AuditRemark;
	}

	public int getAuditStatus() {
		return this.AuditStatus;
	}

	public String getEndSateStr() {
		return this.endSateStr;
	}

	public String getFactoryName() {
		return this.factoryName;
	}

	public int getId() {
		return this.id;
	}

	public String getMonthStr() {
		return this.monthStr;
	}

	public String getPicStr() {
		return this.picStr;
	}

	public List<String> getPics() {
		return this.pics;
	}

	public String getStartDateStr() {
		return this.startDateStr;
	}

	public float getTotalWorkHours() {
		return this.totalWorkHours;
	}

	public String getUploadTime() {
		return this.uploadTime;
	}

	public String getWorkCardCode() {
		return this.workCardCode;
	}

	public void setAuditRemark(String paramString) {
		this.AuditRemark = paramString;
	}

	public void setAuditStatus(int paramInt) {
		this.AuditStatus = paramInt;
	}

	public void setEndSateStr(String paramString) {
		this.endSateStr = paramString;
	}

	public void setFactoryName(String paramString) {
		this.factoryName = paramString;
	}

	public void setId(int paramInt) {
		this.id = paramInt;
	}

	public void setMonthStr(String paramString) {
		this.monthStr = paramString;
	}

	public void setPicStr(String paramString) {
		this.picStr = paramString;
	}

	public void setPics(List<String> paramList) {
		this.pics = paramList;
	}

	public void setStartDateStr(String paramString) {
		this.startDateStr = paramString;
	}

	public void setTotalWorkHours(float paramFloat) {
		this.totalWorkHours = paramFloat;
	}

	public void setUploadTime(String paramString) {
		this.uploadTime = paramString;
	}

	public void setWorkCardCode(String paramString) {
		this.workCardCode = paramString;
	}

	/**
	 * Splits the '|'-separated picture paths into full picture URLs.
	 */
	public void sync() {
		// Clearing first makes sync repeatable: a second call leaves one copy of each URL rather
		// than two, and a null picStr leaves the list empty.
		this.pics.clear();
		if (this.picStr == null)
			return;
		// The bar is escaped because split takes a regex, where a bare '|' would match the empty
		// string. Example: "a.jpg|b.jpg" gives ["a.jpg", "b.jpg"], then pics holds ossUrl +
		// "/a.jpg" and ossUrl + "/b.jpg"; split drops trailing empty pieces, but an empty picStr
		// still yields one entry ending in '/'.
		String[] arrayOfString = this.picStr.split("\\|");
		int i = 0;
		while (true) {
			if (i >= arrayOfString.length)
				return;
			this.pics.add(UrlConstants.ossUrl + "/" + arrayOfString[i]);
			i += 1;
		}
	}
}
