/*
 * Holds the parts of a login response that Gson binds from the keys BankCardList, SerialList,
 * UserInfo and WorkCard. The @SerializedName annotations let those capitalised keys fill
 * camel-case fields, and a key absent from the JSON leaves its field null.
 */
package com.wallet.app.mywallet.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultLoginEntity {

	@SerializedName(value = "BankCardList")
	private List<BankLoginEntity> bankCardList;

	@SerializedName(value = "SerialList")
	private List<PayEntity> serialList;

	@SerializedName(value = "UserInfo")
	private UserEntity userInfo;

	/**
	 * Key and field names differ here, so the getter is getWorkCardEntity even though the JSON key
	 * is WorkCard.
	 */
	@SerializedName(value = "WorkCard")
	private WorkCardEntity workCardEntity;

	public List<BankLoginEntity> getBankCardList() {
		return bankCardList;
	}

	public List<PayEntity> getSerialList() {
		return serialList;
	}

	public UserEntity getUserInfo() {
		return userInfo;
	}

	public WorkCardEntity getWorkCardEntity() {
		return workCardEntity;
	}

	public void setBankCardList(List<BankLoginEntity> bankCardList) {
		this.bankCardList = bankCardList;
	}

	public void setSerialList(List<PayEntity> serialList) {
		this.serialList = serialList;
	}

	public void setUserInfo(UserEntity userInfo) {
		this.userInfo = userInfo;
	}

	public void setWorkCardEntity(WorkCardEntity workCardEntity) {
		this.workCardEntity = workCardEntity;
	}

}
