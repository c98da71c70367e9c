/*
 * Event-tracking request holding an event name, a user id, a platform code and a data string. It
 * can be filled through setters or through the four-argument constructor.
 */
package com.wallet.app.mywallet.entity.reqmodle;

public class AppTrackReq {

    private String EventName;
    /**
     * UserId and Platform read 0 when built with the no-argument constructor and never set.
     */
    private int UserId;
    private int Platform;
    /**
     * Data is a single string, so any structured payload must be encoded by the caller before it
     * is set.
     */
    private String Data;

    public AppTrackReq() {
    }

    public String getData() {
        return Data;
    }

    public String getEventName() {
        return EventName;
    }

    public int getPlatform() {
        return Platform;
    }

    public int getUserId() {
        return UserId;
    }

    public void setData(String Data) {
        this.Data = Data;
    }

    public void setEventName(String EventName) {
        this.EventName = EventName;
    }

    public void setPlatform(int Platform) {
        this.Platform = Platform;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public AppTrackReq(String eventName, int userId, int platform, String data) {
        EventName = eventName;
        UserId = userId;
        Platform = platform;
        Data = data;
    }
}
