package com.wallet.app.mywallet.entity;

/**
 * EventBus message that carries only a code (e.g. 1002 network lost, 1005 network back).
 */
public class MessageEvent {

    private int code;

    public MessageEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
