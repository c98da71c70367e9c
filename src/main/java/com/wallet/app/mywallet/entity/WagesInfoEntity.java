/*
 * Holds one wage offer as plain fields, each with a getter and a setter; no method computes or
 * checks anything. Day wage, hour wage and end date are kept as text, so any arithmetic or date
 * handling happens wherever they are read. IsUsed is an int that reads 0 until set, and OrderList
 * stays null until setOrderList is called.
 */
package com.wallet.app.mywallet.entity;

import java.util.List;

/**
 * 工价信息实体
 */
public class WagesInfoEntity {
	private String CooperationType;
	private String DayWage;
	private String ENID;
	private String EndDate;
	private String EnterpriseName;
	private String HourWage;
	private int IsUsed;
	private String MstrOID;
	/**
	 * Held by reference: getOrderList returns the very list given to setOrderList, so changes made
	 * through either side are seen by both.
	 */
	private List<OrderEntity> OrderList;

	public String getCooperationType() {
		return this.CooperationType;
	}

	public String getDayWage() {
		return this.DayWage;
	}

	public String getENID() {
		return this.ENID;
	}

	public String getEndDate() {
		return this.EndDate;
	}

	public String getEnterpriseName() {
		return this.EnterpriseName;
	}

	public String getHourWage() {
		return this.HourWage;
	}

	public int getIsUsed() {
		return this.IsUsed;
	}

	public String getMstrOID() {
		return this.MstrOID;
	}

	public List<OrderEntity> getOrderList() {
		return this.OrderList;
	}

	public void setCooperationType(String paramString) {
		this.CooperationType = paramString;
	}

	public void setDayWage(String paramString) {
		this.DayWage = paramString;
	}

	public void setENID(String paramString) {
		this.ENID = paramString;
	}

	public void setEndDate(String paramString) {
		this.EndDate = paramString;
	}

	public void setEnterpriseName(String paramString) {
		this.EnterpriseName = paramString;
	}

	public void setHourWage(String paramString) {
		this.HourWage = paramString;
	}

	public void setIsUsed(int paramInt) {
		this.IsUsed = paramInt;
	}

	public void setMstrOID(String paramString) {
		this.MstrOID = paramString;
	}

	public void setOrderList(List<OrderEntity> paramList) {
		this.OrderList = paramList;
	}
}
