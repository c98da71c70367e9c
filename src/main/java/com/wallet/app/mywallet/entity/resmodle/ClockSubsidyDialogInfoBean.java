package com.wallet.app.mywallet.entity.resmodle;

import java.io.Serializable;

/**
 * When (ms) and how often the clock screen's subsidy dialog was shown, and whether the user hid it.
 */
public class ClockSubsidyDialogInfoBean implements Serializable {

    private long ShowDate;
    private int ShowTimes;
    private boolean Hidden;

    public long getShowDate() {
        return ShowDate;
    }

    public void setShowDate(long showDate) {
        ShowDate = showDate;
    }

    public int getShowTimes() {
        return ShowTimes;
    }

    public void setShowTimes(int showTimes) {
        ShowTimes = showTimes;
    }

    public boolean isHidden() {
        return Hidden;
    }

    public void setHidden(boolean hidden) {
        Hidden = hidden;
    }
}
