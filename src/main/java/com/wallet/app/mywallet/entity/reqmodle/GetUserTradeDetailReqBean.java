package com.wallet.app.mywallet.entity.reqmodle;

import d5.c_2;

/**
 * Identifies one trade record. recordID stays 0 until setRecordID is called.
 */
public class GetUserTradeDetailReqBean {

    @c_2("RecordID")
    public int recordID;


    public int getRecordID() {
        return recordID;
    }

    public void setRecordID(int recordID) {
        this.recordID = recordID;
    }


}
