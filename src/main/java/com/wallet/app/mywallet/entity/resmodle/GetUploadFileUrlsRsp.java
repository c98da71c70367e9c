/*
 * Holds upload file items in a field typed as ArrayList, which starts null until setRecordList
 * runs.
 */
package com.wallet.app.mywallet.entity.resmodle;

import java.util.ArrayList;

public class GetUploadFileUrlsRsp {
	private ArrayList<GetUploadFileUrlsRspItem> RecordList;

	public ArrayList<GetUploadFileUrlsRspItem> getRecordList() {
		return RecordList;
	}

	public void setRecordList(ArrayList<GetUploadFileUrlsRspItem> recordList) {
		RecordList = recordList;
	}

}
