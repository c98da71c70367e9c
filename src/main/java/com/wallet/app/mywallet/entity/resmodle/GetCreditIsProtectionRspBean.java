/*
 * Holds one int field, Is90, which defaults to 0 until set.
 */
package com.wallet.app.mywallet.entity.resmodle;

public class GetCreditIsProtectionRspBean {

	private int Is90;

	public int getIs90() {
		return Is90;
	}

	public void setIs90(int is90) {
		Is90 = is90;
	}
	
}
