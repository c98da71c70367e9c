/*
 * Exposes IDCardNum through a getter only; no setter or constructor fills it.
 */
package com.wallet.app.mywallet.entity.resmodle;

public class GetMyAuthIDCardRsp {

	private String IDCardNum;

	public String getIDCardNum() {
		return IDCardNum;
	}

}
