package com.wallet.app.mywallet.entity.reqmodle;

/**
 * IsSubsidy 2 turns the weekly-pay subsidy on, 1 off.
 */
public class UpUserIsSubsidyReqBean {

    private int IsSubsidy;

    public UpUserIsSubsidyReqBean(int isSubsidy) {
        IsSubsidy = isSubsidy;
    }

}
