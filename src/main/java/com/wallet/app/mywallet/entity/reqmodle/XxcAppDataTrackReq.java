/*
 * Holds one ActionTyp int, given to the one-argument constructor or set later; the no-argument
 * constructor leaves it 0.
 */
package com.wallet.app.mywallet.entity.reqmodle;

public class XxcAppDataTrackReq {

    private int ActionTyp;

    public int getActionTyp() {
        return ActionTyp;
    }

    public void setActionTyp(int ActionTyp) {
        this.ActionTyp = ActionTyp;
    }

    public XxcAppDataTrackReq(int actionTyp) {
        ActionTyp = actionTyp;
    }

    public XxcAppDataTrackReq() {
    }
}
