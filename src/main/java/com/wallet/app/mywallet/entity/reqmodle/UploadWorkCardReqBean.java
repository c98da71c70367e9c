package com.wallet.app.mywallet.entity.reqmodle;

public class UploadWorkCardReqBean {

    private long EntId;
    private String WorkCardUrl;

    public void setEntId(long entId) {
        EntId = entId;
    }

    public void setWorkCardUrl(String workCardUrl) {
        WorkCardUrl = workCardUrl;
    }
}
