package com.wallet.app.mywallet.entity.resmodle;

/**
 * One choice in the delete-reason dialog; state is whether it is ticked.
 */
public class DeleteReason {

    private String reason;
    private boolean state;

    public DeleteReason(String reason, boolean state) {
        this.reason = reason;
        this.state = state;
    }

    public String getReason() {
        return reason;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
