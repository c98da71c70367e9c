package com.wallet.app.mywallet.entity.reqmodle;

/**
 * Request holding two int codes, a payment status and a use type.
 */
public class GetAliPayHistoryReqBean {

    private int PaySts;
    private int UseTyp;

    public GetAliPayHistoryReqBean() {
    }

    public int getPaySts() {
        return PaySts;
    }

    public int getUseTyp() {
        return UseTyp;
    }

    public void setPaySts(int PaySts) {
        this.PaySts = PaySts;
    }

    public void setUseTyp(int UseTyp) {
        this.UseTyp = UseTyp;
    }

    /**
     * Both arguments are ints in the order paySts, useTyp, so the compiler cannot catch them being
     * swapped.
     */
    public GetAliPayHistoryReqBean(int paySts, int useTyp) {
        PaySts = paySts;
        UseTyp = useTyp;
    }
}
