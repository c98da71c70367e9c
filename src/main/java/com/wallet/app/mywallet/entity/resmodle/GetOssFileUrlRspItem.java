/*
 * Holds three strings for one file, FileObj, Bucket and FileUrl, each null until its setter runs;
 * GetOssFileUrlRsp keeps a list of these.
 */
package com.wallet.app.mywallet.entity.resmodle;

public class GetOssFileUrlRspItem {
	private String FileObj ;
	private String Bucket ;
	private String FileUrl ;

	public String getBucket() {
		return Bucket;
	}

	public String getFileObj() {
		return FileObj;
	}

	public String getFileUrl() {
		return FileUrl;
	}

	public void setBucket(String bucket) {
		Bucket = bucket;
	}

	public void setFileObj(String fileObj) {
		FileObj = fileObj;
	}

	public void setFileUrl(String fileUrl) {
		FileUrl = fileUrl;
	}


}
