/*
 * Holds one string, Switch; the setter parameter is named switch1 because switch is a Java
 * keyword.
 */
package com.wallet.app.mywallet.entity.resmodle;

public class GetXXCPaySwitchRspBean {

	private String Switch;

	public String getSwitch() {
		return Switch;
	}

	public void setSwitch(String switch1) {
		Switch = switch1;
	}
}
