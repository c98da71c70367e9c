package com.wallet.app.mywallet.entity.reqmodle;

/**
 * Request holding a purpose code, a count and a file extension string.
 */
public class GetUploadFileUrlsReq {

    private int Purpose;
    private int Count;

    /**
     * Argument order is purpose, count, fileExt. FileExt being declared below the constructor does
     * not matter, since field order has no effect on this assignment.
     */
    public GetUploadFileUrlsReq(int purpose, int count, String fileExt) {
        Purpose = purpose;
        Count = count;
        FileExt = fileExt;
    }

    private String FileExt;

    public int getCount() {
        return Count;
    }

    public String getFileExt() {
        return FileExt;
    }

    public int getPurpose() {
        return Purpose;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public void setFileExt(String FileExt) {
        this.FileExt = FileExt;
    }

    public void setPurpose(int Purpose) {
        this.Purpose = Purpose;
    }

    /**
     * Leaves Purpose and Count at 0 and FileExt null until set.
     */
    public GetUploadFileUrlsReq() {
    }
}
