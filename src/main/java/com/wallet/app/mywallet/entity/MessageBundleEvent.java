/*
 * Pairs an integer code with an Android Bundle, so one event carries a kind and its extra data;
 * the Bundle is stored as the same reference that was passed in, and null is accepted.
 */
package com.wallet.app.mywallet.entity;

import android.os.Bundle;

public class MessageBundleEvent {
    private int code;
    private Bundle bundle;
    public MessageBundleEvent(int code, Bundle bundle){
        this.code = code;
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
