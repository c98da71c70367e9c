package com.wallet.app.mywallet.entity.reqmodle;

/**
 * Request item naming a bucket and a file object, both strings.
 */
public class GetOssFileUrlReqItem {

    /**
     * Both default to empty strings rather than null when the no-argument constructor is used.
     */
    private String Bucket = "";
    private String FileObj = "";

    public GetOssFileUrlReqItem() {
    }


    public String getBucket() {
        return Bucket;
    }

    public String getFileObj() {
        return FileObj;
    }

    public void setBucket(String bucket) {
        Bucket = bucket;
    }

    public void setFileObj(String fileObj) {
        FileObj = fileObj;
    }

    /**
     * The arguments are stored as given, so passing null here overrides the empty-string defaults.
     */
    public GetOssFileUrlReqItem(String bucket, String fileObj) {
        Bucket = bucket;
        FileObj = fileObj;
    }
}
