/*
 * Wraps an added bank card: Gson reads the JSON key Card into bankCard as a BankLoginEntity.
 */
package com.wallet.app.mywallet.entity;

import com.google.gson.annotations.SerializedName;

public class ResultAddBankEntity {
    @SerializedName("Card")
    private BankLoginEntity bankCard;

    public BankLoginEntity getBankCard() {
        return bankCard;
    }

    public void setBankCard(BankLoginEntity bankCard) {
        this.bankCard = bankCard;
    }
}
