/*
 * Holds an old and a new score, both set by the only constructor and changeable through setters.
 * No ordering or range between the two is enforced.
 */
package com.wallet.app.mywallet.entity.reqmodle;

public class SendCreditMsgReqBean {

    private int OldScore;
    private int NewScore;

    public SendCreditMsgReqBean(int OldScore, int NewScore) {
        this.OldScore = OldScore;
        this.NewScore = NewScore;
    }

    public int getNewScore() {
        return NewScore;
    }

    public int getOldScore() {
        return OldScore;
    }

    public void setNewScore(int NewScore) {
        this.NewScore = NewScore;
    }

    public void setOldScore(int OldScore) {
        this.OldScore = OldScore;
    }
}
