/*
 * Describes one work card and its audit state as plain fields with getters and setters and no
 * logic. Its only tie to other code is the @Id mark from com.common.app.base.db on WorkCardNum,
 * which tags that field as the record's identifier for that database layer.
 */
package com.wallet.app.mywallet.entity;

import com.common.app.base.db.annotation.Id;

/**
 * 工作证实体
 */
public class WorkCardEntity {
	private String AuditRemark;
	/**
	 * An int code that reads 0 until set; this class attaches no meaning to its values.
	 */
	private int AuditStatus;
	private String ENID;
	private String EnterpriseName;
	private String ID;
	private String IDCardNum;
	private String MemberName;
	/**
	 * The key mark sits on WorkCardNum rather than on ID, so records are keyed by card number.
	 */
	@Id
	private String WorkCardNum;
	private String WorkCardPic;

	public String getAuditRemark() {
		return this.AuditRemark;
	}

	public int getAuditStatus() {
		return this.AuditStatus;
	}

	public String getENID() {
		return this.ENID;
	}

	public String getEnterpriseName() {
		return this.EnterpriseName;
	}

	public String getID() {
		return this.ID;
	}

	public String getIDCardNum() {
		return this.IDCardNum;
	}

	public String getMemberName() {
		return this.MemberName;
	}

	public String getWorkCardNum() {
		return this.WorkCardNum;
	}

	public String getWorkCardPic() {
		return this.WorkCardPic;
	}

	public void setAuditRemark(String paramString) {
		this.AuditRemark = paramString;
	}

	public void setAuditStatus(int paramInt) {
		this.AuditStatus = paramInt;
	}

	public void setENID(String paramString) {
		this.ENID = paramString;
	}

	public void setEnterpriseName(String paramString) {
		this.EnterpriseName = paramString;
	}

	public void setID(String paramString) {
		this.ID = paramString;
	}

	public void setIDCardNum(String paramString) {
		this.IDCardNum = paramString;
	}

	public void setMemberName(String paramString) {
		this.MemberName = paramString;
	}

	public void setWorkCardNum(String paramString) {
		this.WorkCardNum = paramString;
	}

	public void setWorkCardPic(String paramString) {
		this.WorkCardPic = paramString;
	}
}
