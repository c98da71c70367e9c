/*
 * Carries one notice to show: its id, title, jump address and picture, the number of showings
 * allowed per day as text, and two local counters, the display time and how many times the notice
 * has been shown.
 */
package com.wallet.app.mywallet.entity;

/**
 * 公告显示类
 */
public class BulletinEntity {

    private String ID;
    private String Title;
    private String JumpURL;
    private String AppNoticePic;
    /**
     * Kept as a String, so it must be parsed before it can be compared with the int
     * displayTimesNow.
     */
    private String DisplayTimesInOneDay;
    /**
     * This field name is lowercase, but setDisplayDateTime writes it even though that setter's
     * parameter is capitalised; it reads 0 until set.
     */
    private long displayDateTime;
    /**
     * Starts at 0 and changes only through setDisplayTimesNow; nothing in this class increments
     * it.
     */
    private int displayTimesNow = 0;

    public String getAppNoticePic() {
        return AppNoticePic;
    }

    public long getDisplayDateTime() {
        return displayDateTime;
    }

    public String getDisplayTimesInOneDay() {
        return DisplayTimesInOneDay;
    }

    public int getDisplayTimesNow() {
        return displayTimesNow;
    }

    public String getID() {
        return ID;
    }

    public String getJumpURL() {
        return JumpURL;
    }

    public String getTitle() {
        return Title;
    }

    public void setAppNoticePic(String AppNoticePic) {
        this.AppNoticePic = AppNoticePic;
    }

    public void setDisplayDateTime(long DisplayDateTime) {
        this.displayDateTime = DisplayDateTime;
    }

    public void setDisplayTimesInOneDay(String DisplayTimesInOneDay) {
        this.DisplayTimesInOneDay = DisplayTimesInOneDay;
    }

    public void setDisplayTimesNow(int DisplayTimesNow) {
        this.displayTimesNow = DisplayTimesNow;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setJumpURL(String JumpURL) {
        this.JumpURL = JumpURL;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }
}
