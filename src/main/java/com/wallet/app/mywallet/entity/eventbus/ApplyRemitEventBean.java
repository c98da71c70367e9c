package com.wallet.app.mywallet.entity.eventbus;

/**
 * Result of the album authorisation run by ApplyAlbumRemitService.
 */
public class ApplyRemitEventBean {

    private boolean success;

    public ApplyRemitEventBean(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
