/*
 * Holds four int fields that Gson writes under the capitalized keys named in their annotations.
 * The getters and setters only read and assign the public fields, with no checks, so callers may
 * also write the fields directly.
 */
package com.wallet.app.mywallet.entity.reqmodle;

import com.google.gson.annotations.SerializedName;

public class GetUserTradeListReqBean {
    /**
     * Being an int, it starts at 0 when never set, and that 0 is sent as is.
     */
    @SerializedName("LastRecordID")
    public int lastRecordID;

    @SerializedName("RecordSize")
    public int recordSize;

    @SerializedName("RcrtOrderReturnFeeId")
    public int rcrtOrderReturnFeeId;

    /**
     * Also 0 unless set; this class fills in no version value of its own.
     */
    @SerializedName("InterfaceVersionCode")
    public int interfaceVersionCode;

    public int getInterfaceVersionCode() {
        return interfaceVersionCode;
    }

    public int getLastRecordID() {
        return lastRecordID;
    }

    public int getRcrtOrderReturnFeeId() {
        return rcrtOrderReturnFeeId;
    }

    public int getRecordSize() {
        return recordSize;
    }

    public void setInterfaceVersionCode(int interfaceVersionCode) {
        this.interfaceVersionCode = interfaceVersionCode;
    }

    public void setLastRecordID(int lastRecordID) {
        this.lastRecordID = lastRecordID;
    }

    public void setRcrtOrderReturnFeeId(int rcrtOrderReturnFeeId) {
        this.rcrtOrderReturnFeeId = rcrtOrderReturnFeeId;
    }

    public void setRecordSize(int recordSize) {
        this.recordSize = recordSize;
    }
}
