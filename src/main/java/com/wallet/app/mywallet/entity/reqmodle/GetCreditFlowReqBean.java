package com.wallet.app.mywallet.entity.reqmodle;

/**
 * Holds a single int year, set only through the constructor.
 */
public class GetCreditFlowReqBean {

    private int Year;

    public GetCreditFlowReqBean(int year) {
        Year = year;
    }

}
