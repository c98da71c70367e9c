/*
 * Holds a code verification reply: an int Code, a Message, a MemberID and a list of bank names,
 * each bound by Gson from the key of the same name.
 */
package com.wallet.app.mywallet.entity;

import java.util.List;

public class VerifyCodeEntity {

	/**
	 * Null, not empty, when the key is absent.
	 */
	private List<String> BankNameList;

	private int Code;

	private String MemberID;

	private String Message;

	public List<String> getBankNameList() {
		return BankNameList;
	}

	public int getCode() {
		return Code;
	}

	public String getMemberID() {
		return MemberID;
	}

	public String getMessage() {
		return Message;
	}

	public void setBankNameList(List<String> bankNameList) {
		BankNameList = bankNameList;
	}

	public void setCode(int code) {
		Code = code;
	}

	public void setMemberID(String memberID) {
		MemberID = memberID;
	}

	public void setMessage(String message) {
		Message = message;
	}

}
