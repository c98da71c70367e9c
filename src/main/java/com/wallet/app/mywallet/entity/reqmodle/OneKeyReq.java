/*
 * Holds an access token and a platform type that starts at 103, both read and replaced through
 * plain accessors.
 */
package com.wallet.app.mywallet.entity.reqmodle;

public class OneKeyReq {

    private String AccessToken;
    private int PlatType = 103;

    public String getAccessToken() {
        return AccessToken;
    }

    public int getPlatType() {
        return PlatType;
    }

    public void setAccessToken(String access_token) {
        this.AccessToken = access_token;
    }

    public void setPlatType(int plat_type) {
        this.PlatType = plat_type;
    }

    /**
     * Builds a readable string with the token as stored, showing null when none has been set.
     */
    @Override
    public String toString() {
        return "OneKeyReq{" +
                " AccessToken='" + AccessToken + '\'' +
                ", PlatType=" + PlatType +
                '}';
    }
}
