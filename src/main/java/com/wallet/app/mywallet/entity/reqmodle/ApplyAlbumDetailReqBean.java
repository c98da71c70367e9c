/*
 * Request holding three strings, filled through setters or the three-argument constructor in the
 * order apiKey, orgAccount, taskToken.
 */
package com.wallet.app.mywallet.entity.reqmodle;

public class ApplyAlbumDetailReqBean {

    private String apiKey;
    private String orgAccount;
    private String taskToken;

    public String getApiKey() {
        return apiKey;
    }

    public String getOrgAccount() {
        return orgAccount;
    }

    public String getTaskToken() {
        return taskToken;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setOrgAccount(String orgAccount) {
        this.orgAccount = orgAccount;
    }

    public void setTaskToken(String taskToken) {
        this.taskToken = taskToken;
    }

    /**
     * Leaves all three fields null until their setters are called.
     */
    public ApplyAlbumDetailReqBean() {
    }

    public ApplyAlbumDetailReqBean(String apiKey, String orgAccount, String taskToken) {
        this.apiKey = apiKey;
        this.orgAccount = orgAccount;
        this.taskToken = taskToken;
    }
}
