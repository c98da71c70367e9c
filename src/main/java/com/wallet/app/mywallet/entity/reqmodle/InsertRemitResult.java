/*
 * Holds raw data, a remit token and a remit type. They are filled either all at once by the
 * three-argument constructor or one by one through setters after the no-argument constructor.
 */
package com.wallet.app.mywallet.entity.reqmodle;

public class InsertRemitResult {


    /**
     * Leaves both strings null and the type 0 until the setters run.
     */
    public InsertRemitResult() {
    }

    public InsertRemitResult(String rawData, String remitToken, int remitType) {
        RawData = rawData;
        RemitToken = remitToken;
        RemitType = remitType;
    }

    private String RawData;
    private String RemitToken;
    private int RemitType;

    public String getRawData() {
        return RawData;
    }

    public String getRemitToken() {
        return RemitToken;
    }

    public int getRemitType() {
        return RemitType;
    }

    public void setRawData(String RawData) {
        this.RawData = RawData;
    }

    public void setRemitToken(String RemitToken) {
        this.RemitToken = RemitToken;
    }

    public void setRemitType(int RemitType) {
        this.RemitType = RemitType;
    }

}
