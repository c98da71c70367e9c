package com.wallet.app.mywallet.entity.eventbus;

/**
 * Posted when the stored offline clocks were uploaded; success true makes the home screen reload its calendar.
 */
public class OffClockEventBean {

    private boolean success;

    public OffClockEventBean(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
