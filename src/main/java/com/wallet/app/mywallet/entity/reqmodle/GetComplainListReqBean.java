package com.wallet.app.mywallet.entity.reqmodle;

/**
 * Request holding two ints, LastMaxID and RecordSize.
 */
public class GetComplainListReqBean {

    private int LastMaxID;
    private int RecordSize;

    /**
     * Both values stay 0 until set.
     */
    public GetComplainListReqBean() {
    }

    public int getLastMaxID() {
        return LastMaxID;
    }

    public int getRecordSize() {
        return RecordSize;
    }

    public void setLastMaxID(int LastMaxID) {
        this.LastMaxID = LastMaxID;
    }

    public void setRecordSize(int RecordSize) {
        this.RecordSize = RecordSize;
    }

    /**
     * Argument order is lastMaxID, then recordSize.
     */
    public GetComplainListReqBean(int lastMaxID, int recordSize) {
        LastMaxID = lastMaxID;
        RecordSize = recordSize;
    }
}
