/*
 * Holds a wakeup type code and a wakeup time string, set here only through the two-argument
 * constructor.
 */
package com.wallet.app.mywallet.entity;

public class JinJinData {

    private int wakeupType;
    private String wakeupTime;

    public JinJinData() {
    }

    public JinJinData(int wakeupType, String wakeupTime) {
        this.wakeupType = wakeupType;
        this.wakeupTime = wakeupTime;
    }
}
