/*
 * Pairs a NameListId with an RcrtOrderReturnFeeId, set either through the two-argument constructor
 * or the setters.
 */
package com.wallet.app.mywallet.entity.reqmodle;

public class ReturnFeeApplyReqBean {

    private int NameListId;
    private int RcrtOrderReturnFeeId;

    public int getNameListId() {
        return NameListId;
    }

    public int getRcrtOrderReturnFeeId() {
        return RcrtOrderReturnFeeId;
    }

    public void setNameListId(int NameListId) {
        this.NameListId = NameListId;
    }

    public void setRcrtOrderReturnFeeId(int RcrtOrderReturnFeeId) {
        this.RcrtOrderReturnFeeId = RcrtOrderReturnFeeId;
    }

    public ReturnFeeApplyReqBean(int nameListId, int rcrtOrderReturnFeeId) {
        NameListId = nameListId;
        RcrtOrderReturnFeeId = rcrtOrderReturnFeeId;
    }

    /**
     * Leaves both IDs at 0 so the setters can fill them in later.
     */
    public ReturnFeeApplyReqBean() {
    }
}
