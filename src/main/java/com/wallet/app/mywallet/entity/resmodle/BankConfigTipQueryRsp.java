package com.wallet.app.mywallet.entity.resmodle;

public class BankConfigTipQueryRsp {

    private String Content;

    public String getContent() {
        return Content;
    }
}
