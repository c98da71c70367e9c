package com.wallet.app.mywallet.entity.resmodle;

public class QueryRemitInfoByUserIdRsp {

    private int RemitInfoCnt;
    private int BankCardCnt;

    public int getRemitInfoCnt() {
        return RemitInfoCnt;
    }

    public int getBankCardCnt() {
        return BankCardCnt;
    }
}
