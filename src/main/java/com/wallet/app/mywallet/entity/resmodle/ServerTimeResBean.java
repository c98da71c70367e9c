package com.wallet.app.mywallet.entity.resmodle;

public class ServerTimeResBean {

    /**
     * Server time in seconds.
     */
    private long TimeTimeStamp;

    public long getTimeTimeStamp() {
        return TimeTimeStamp;
    }
}
