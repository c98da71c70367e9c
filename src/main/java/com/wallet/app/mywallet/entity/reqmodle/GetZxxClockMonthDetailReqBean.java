package com.wallet.app.mywallet.entity.reqmodle;

/**
 * Date range "yyyy-MM-dd" of the clock records asked for.
 */
public class GetZxxClockMonthDetailReqBean {

    private String StartDt;
    private String EndDt;

    public void setStartDt(String startDt) {
        StartDt = startDt;
    }

    public void setEndDt(String endDt) {
        EndDt = endDt;
    }
}
