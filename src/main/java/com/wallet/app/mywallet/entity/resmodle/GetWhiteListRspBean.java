/*
 * Carries one int flag, IsWhiteList, which reads as 0 until the setter runs.
 */
package com.wallet.app.mywallet.entity.resmodle;

public class GetWhiteListRspBean {

    private int IsWhiteList;

    public int getIsWhiteList() {
        return IsWhiteList;
    }

    public void setIsWhiteList(int isWhiteList) {
        IsWhiteList = isWhiteList;
    }
}
