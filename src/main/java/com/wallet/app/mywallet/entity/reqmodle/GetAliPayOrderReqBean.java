package com.wallet.app.mywallet.entity.reqmodle;

/**
 * Request holding a check flag, an int amount, a remark string and a use type code.
 */
public class GetAliPayOrderReqBean {

    private int NeedCheck;
    /**
     * PayAmt is an int, so any fractional amount must already be scaled to whole units before it
     * is set.
     */
    private int PayAmt;
    private String UseRemark;
    private int UseTyp;

    public GetAliPayOrderReqBean() {
    }

    public int getNeedCheck() {
        return NeedCheck;
    }

    public int getPayAmt() {
        return PayAmt;
    }

    public String getUseRemark() {
        return UseRemark;
    }

    public int getUseTyp() {
        return UseTyp;
    }

    public void setNeedCheck(int NeedCheck) {
        this.NeedCheck = NeedCheck;
    }

    public void setPayAmt(int PayAmt) {
        this.PayAmt = PayAmt;
    }

    public void setUseRemark(String UseRemark) {
        this.UseRemark = UseRemark;
    }

    public void setUseTyp(int UseTyp) {
        this.UseTyp = UseTyp;
    }

    /**
     * Argument order is needCheck, payAmt, useRemark, useTyp. Three of them are ints, so a swap
     * among those compiles silently.
     */
    public GetAliPayOrderReqBean(int needCheck, int payAmt, String useRemark, int useTyp) {
        NeedCheck = needCheck;
        PayAmt = payAmt;
        UseRemark = useRemark;
        UseTyp = useTyp;
    }
}
