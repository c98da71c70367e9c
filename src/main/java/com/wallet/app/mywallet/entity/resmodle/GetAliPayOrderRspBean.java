/*
 * Holds one string, Sign, which stays null until setSign runs.
 */
package com.wallet.app.mywallet.entity.resmodle;

public class GetAliPayOrderRspBean {

	private String Sign;

	public String getSign() {
		return Sign;
	}

	public void setSign(String sign) {
		Sign = sign;
	}
}
