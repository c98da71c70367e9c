/*
 * Forwards a click to onThrottledClick only when more than intervalMillis have passed since the
 * last forwarded click on the same listener; dropped clicks do not restart the wait.
 */
package app.util;

import android.view.View;

import java.util.Calendar;

/**
 * View点击事件防抖, 防止快速多次点击
 */
public abstract class ThrottledClickListener implements View.OnClickListener {

    /**
     * Static, so changing it alters the interval for every listener at once.
     */
    public static int intervalMillis = 1000;

    private long lastClickTime = 0L;

    @Override
    public void onClick(View v) {

        long cur = Calendar.getInstance().getTimeInMillis();

        if (cur - this.lastClickTime > intervalMillis) {
            this.lastClickTime = cur;
            this.onThrottledClick(v);
        }
    }

    protected abstract void onThrottledClick(View v);
}
