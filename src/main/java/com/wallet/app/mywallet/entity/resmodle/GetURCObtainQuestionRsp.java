/*
 * Wraps one URL string, which is null until setUrl is called.
 */
package com.wallet.app.mywallet.entity.resmodle;

public class GetURCObtainQuestionRsp {

	private String Url;

	public String getUrl() {
		return Url;
	}

	public void setUrl(String url) {
		Url = url;
	}

}
