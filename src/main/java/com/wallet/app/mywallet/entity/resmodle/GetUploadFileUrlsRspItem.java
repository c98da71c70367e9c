/*
 * Holds four strings for one upload entry: Bucket, ContentType, FileObj and FileUrl.
 * GetUploadFileUrlsRsp lists these, and compared with GetOssFileUrlRspItem this class adds
 * ContentType.
 */
package com.wallet.app.mywallet.entity.resmodle;

public class GetUploadFileUrlsRspItem {
	private String Bucket;

	/**
	 * Each string stays null until its setter runs.
	 */
	private String ContentType;

	private String FileObj;

	private String FileUrl;

	public String getBucket() {
		return Bucket;
	}

	public String getContentType() {
		return ContentType;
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

	public void setContentType(String contentType) {
		ContentType = contentType;
	}

	public void setFileObj(String fileObj) {
		FileObj = fileObj;
	}

	public void setFileUrl(String fileUrl) {
		FileUrl = fileUrl;
	}

	

}
