/*
 * Request body holding one record ID, which Gson writes under the JSON key RecordID.
 */
package com.wallet.app.mywallet.entity.reqmodle;

import com.google.gson.annotations.SerializedName;

public class GetUserTradeDetailReqBean {

    @SerializedName("RecordID")
    public int recordID;


    public int getRecordID() {
        return recordID;
    }

    public void setRecordID(int recordID) {
        this.recordID = recordID;
    }


}
