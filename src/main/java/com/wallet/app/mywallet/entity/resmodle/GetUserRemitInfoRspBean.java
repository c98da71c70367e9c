/*
 * Holds an ID card number and a mobile string plus five int Remit fields, each 0 until set.
 */
package com.wallet.app.mywallet.entity.resmodle;

public class GetUserRemitInfoRspBean {

	/**
	 * IdCardNum and Mobile are kept as plain strings with no format checks.
	 */
	private String IdCardNum;

	private String Mobile;

	/**
	 * The Remit ints are independent of each other; no field is computed from the others.
	 */
	private int RemitAlbum;

	private int RemitJingdong;

	private int RemitOperators;

	private int RemitTaobao;

	private int RemitZhima;

	public String getIdCardNum() {
		return IdCardNum;
	}

	public String getMobile() {
		return Mobile;
	}

	public int getRemitAlbum() {
		return RemitAlbum;
	}

	public int getRemitJingdong() {
		return RemitJingdong;
	}

	public int getRemitOperators() {
		return RemitOperators;
	}

	public int getRemitTaobao() {
		return RemitTaobao;
	}

	public int getRemitZhima() {
		return RemitZhima;
	}

	/**
	 * Setters store values as given, and null strings are accepted.
	 */
	public void setIdCardNum(String idCardNum) {
		IdCardNum = idCardNum;
	}

	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	public void setRemitAlbum(int remitAlbum) {
		RemitAlbum = remitAlbum;
	}

	public void setRemitJingdong(int remitJingdong) {
		RemitJingdong = remitJingdong;
	}

	public void setRemitOperators(int remitOperators) {
		RemitOperators = remitOperators;
	}

	public void setRemitTaobao(int remitTaobao) {
		RemitTaobao = remitTaobao;
	}

	public void setRemitZhima(int remitZhima) {
		RemitZhima = remitZhima;
	}


}
