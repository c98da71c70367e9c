/*
 * Groups three result lists behind plain getters and setters: two of SalaryDetailItemEntity rows,
 * for week and month, and one of SerialEntity totals. Each list is null until its setter runs, and
 * it is returned as the same reference it was given.
 */
package com.wallet.app.mywallet.entity;

import java.util.List;

/**
 * 统计信息实体
 */
public class WeekMonthSalaryEntity {
	private List<SalaryDetailItemEntity> MonthSalaryList;
	private List<SerialEntity> TotalList;
	private List<SalaryDetailItemEntity> WeekSalarylist;

	public List<SalaryDetailItemEntity> getMonthSalaryList() {
		return this.MonthSalaryList;
	}

	public List<SerialEntity> getTotalList() {
		return this.TotalList;
	}

	public List<SalaryDetailItemEntity> getWeekSalarylist() {
		return this.WeekSalarylist;
	}

	public void setMonthSalaryList(List<SalaryDetailItemEntity> paramList) {
		this.MonthSalaryList = paramList;
	}

	public void setTotalList(List<SerialEntity> paramList) {
		this.TotalList = paramList;
	}

	public void setWeekSalarylist(List<SalaryDetailItemEntity> paramList) {
		this.WeekSalarylist = paramList;
	}
}
