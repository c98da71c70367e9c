/*
 * Carries one int flag, IsDisplay, which reads as 0 until set.
 */
package com.wallet.app.mywallet.entity.resmodle;

public class CheckDeviceMobileRsp {

	private int IsDisplay;

	public int getIsDisplay() {
		return IsDisplay;
	}

	public void setIsDisplay(int isDisplay) {
		IsDisplay = isDisplay;
	}
	
}
