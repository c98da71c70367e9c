package com.wallet.app.mywallet.entity.reqmodle;

/**
 * Request holding one int card-use code.
 */
public class GetBankCardListReqBean {

    /**
     * The no-argument constructor leaves CardUse at -9999 instead of 0.
     */
    private int CardUse = -9999;

    public GetBankCardListReqBean() {
    }

    public int getCardUse() {
        return CardUse;
    }

    public void setCardUse(int CardUse) {
        this.CardUse = CardUse;
    }

    public GetBankCardListReqBean(int cardUse) {
        CardUse = cardUse;
    }
}
