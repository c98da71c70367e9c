package com.wallet.app.mywallet.entity.reqmodle;

/**
 * Body of the token refresh call: {"token": "..."}, the same key as RefreshTokenRes.token.
 */
public class RefreshTokenReq {
    private String token;

    public RefreshTokenReq(String token) {
        this.token = token;
    }
}
