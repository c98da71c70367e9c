/*
 * Carries one int flag, IsClockClosed; an unset value reads as 0.
 */
package com.wallet.app.mywallet.entity.resmodle;

public class GetClockIsClosedInfoResBean {

	private int IsClockClosed;

	public int getIsClockClosed() {
		return IsClockClosed;
	}

	public void setIsClockClosed(int isClockClosed) {
		IsClockClosed = isClockClosed;
	}

}
