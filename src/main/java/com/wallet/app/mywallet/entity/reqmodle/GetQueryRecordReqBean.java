package com.wallet.app.mywallet.entity.reqmodle;

public class GetQueryRecordReqBean {

    private int UserId;

    public GetQueryRecordReqBean(int userId) {
        UserId = userId;
    }

}
