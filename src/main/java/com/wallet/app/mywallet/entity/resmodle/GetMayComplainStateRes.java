/*
 * Carries one int, MayComplain, which reads as 0 when never set.
 */
package com.wallet.app.mywallet.entity.resmodle;

public class GetMayComplainStateRes {
	private int MayComplain;

	public int getMayComplain() {
		return MayComplain;
	}

	public void setMayComplain(int mayComplain) {
		MayComplain = mayComplain;
	} 
	
}
