package com.wallet.app.mywallet.entity.reqmodle;

import java.util.ArrayList;
import java.util.List;

/**
 * Request wrapping a list of GetOssFileUrlReqItem entries.
 */
public class GetOssFileUrlReq {

    /**
     * Starts as an empty ArrayList. setList and the one-argument constructor replace it with the
     * caller's list, which may be null.
     */
    private List<GetOssFileUrlReqItem> List = new ArrayList<>();

    public GetOssFileUrlReq() {
    }

    public java.util.List<GetOssFileUrlReqItem> getList() {
        return List;
    }

    public void setList(java.util.List<GetOssFileUrlReqItem> list) {
        List = list;
    }

    public GetOssFileUrlReq(java.util.List<GetOssFileUrlReqItem> list) {
        List = list;
    }
}
