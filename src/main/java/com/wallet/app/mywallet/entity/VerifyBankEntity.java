/*
 * Holds a bank verification reply as an int Code and a text Message, bound by Gson from keys of
 * the same names.
 */
package com.wallet.app.mywallet.entity;

public class VerifyBankEntity {

	private int Code;

	private String Message;

	public int getCode() {
		return Code;
	}

	public String getMessage() {
		return Message;
	}

	public void setCode(int code) {
		Code = code;
	}

	public void setMessage(String message) {
		Message = message;
	}

}
