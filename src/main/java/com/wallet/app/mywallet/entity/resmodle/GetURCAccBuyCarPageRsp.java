package com.wallet.app.mywallet.entity.resmodle;

public class GetURCAccBuyCarPageRsp {

    private String Url;
    private String ShowPicUrl;

    public String getUrl() {
        return Url;
    }

    public String getShowPicUrl() {
        return ShowPicUrl;
    }
}
