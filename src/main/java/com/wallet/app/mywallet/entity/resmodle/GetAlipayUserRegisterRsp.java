/*
 * Pairs an int id with a URL string; the id reads 0 and the URL null until their setters run.
 */
package com.wallet.app.mywallet.entity.resmodle;

public class GetAlipayUserRegisterRsp {
	private int OutRegisterId ;
	private String RegisterUrl ;
	
	public int getOutRegisterId() {
		return OutRegisterId;
	}
	public String getRegisterUrl() {
		return RegisterUrl;
	}
	public void setOutRegisterId(int outRegisterId) {
		OutRegisterId = outRegisterId;
	}
	public void setRegisterUrl(String registerUrl) {
		RegisterUrl = registerUrl;
	}
	
	
}
