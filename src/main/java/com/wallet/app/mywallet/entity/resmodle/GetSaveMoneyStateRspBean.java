/*
 * Carries one int, IsEnableSaveMoney, whose value reads as 0 until the setter runs.
 */
package com.wallet.app.mywallet.entity.resmodle;

public class GetSaveMoneyStateRspBean {

	private int IsEnableSaveMoney;

	public int getIsEnableSaveMoney() {
		return IsEnableSaveMoney;
	}

	public void setIsEnableSaveMoney(int isEnableSaveMoney) {
		IsEnableSaveMoney = isEnableSaveMoney;
	}
	
}
