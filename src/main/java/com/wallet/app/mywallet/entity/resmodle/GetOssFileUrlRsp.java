/*
 * Wraps a list of file items that starts as an empty ArrayList rather than null.
 */
package com.wallet.app.mywallet.entity.resmodle;

import java.util.ArrayList;
import java.util.List;

public class GetOssFileUrlRsp {
    private List<GetOssFileUrlRspItem> List = new ArrayList<>();

    public GetOssFileUrlRsp() {
    }

    /**
     * The field named List hides the type name inside this class, so java.util.List has to be
     * fully qualified here.
     */
    public java.util.List<GetOssFileUrlRspItem> getList() {
        return List;
    }

    public void setList(java.util.List<GetOssFileUrlRspItem> list) {
        List = list;
    }

    public GetOssFileUrlRsp(java.util.List<GetOssFileUrlRspItem> list) {
        List = list;
    }
}
