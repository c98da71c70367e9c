package com.wallet.app.mywallet.entity.eventbus;

/**
 * Posted when the update dialog is closed without updating; success true lets the home screen go on to the user message.
 */
public class VersionUpEventBean {

    private boolean success;

    public VersionUpEventBean(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
