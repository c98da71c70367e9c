package com.wallet.app.mywallet.entity.resmodle;

public class AppInfoResBean {

    private String HotLine;

    public String getHotLine() {
        return HotLine;
    }
}
