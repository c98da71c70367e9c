package com.wallet.app.mywallet.entity.reqmodle;

import com.google.gson.JsonElement;

/**
 * The body of every NetApi POST: {"Data": <the request bean's JSON>}. Built only by
 * ZxxRetrofitHelper.createBody. The session ticket and the token travel as headers, not here.
 */
public class ReqBodyBean {
    private JsonElement Data;

    public ReqBodyBean(JsonElement data) {
        this.Data = data;
    }
}
