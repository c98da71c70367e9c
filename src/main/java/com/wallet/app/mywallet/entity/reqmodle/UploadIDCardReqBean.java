package com.wallet.app.mywallet.entity.reqmodle;

public class UploadIDCardReqBean {

    private String IDCardFrontUrl;

    public void setIDCardFrontUrl(String iDCardFrontUrl) {
        IDCardFrontUrl = iDCardFrontUrl;
    }
}
