// Stand-in for AndroidPicker's TimePicker (cn.qqtheme.framework), which no registry serves. Called members only:
// hour and minute wheels, 24-hour mode; the picked values come back as two-digit strings.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Locale;

public class TimePicker extends WheelDialog {
    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }

    private int startHour, startMinute, endHour = 23, endMinute = 59, selectedHour, selectedMinute;
    private boolean cycle = true;
    private NumberPicker hourWheel, minuteWheel;
    private OnTimePickListener listener;

    public TimePicker(Activity activity, int mode) {
        super(activity);
    }

    public void setCycleDisable(boolean disable) {
        this.cycle = !disable;
    }

    public void setUseWeight(boolean useWeight) {
    }

    public void setRangeStart(int hour, int minute) {
        startHour = hour;
        startMinute = minute;
    }

    public void setRangeEnd(int hour, int minute) {
        endHour = hour;
        endMinute = minute;
    }

    public void setSelectedItem(int hour, int minute) {
        selectedHour = hour;
        selectedMinute = minute;
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.listener = listener;
    }

    private static String[] range(int from, int to) {
        String[] items = new String[to - from + 1];
        for (int i = 0; i < items.length; i++) items[i] = String.format(Locale.ROOT, "%02d", from + i);
        return items;
    }

    @Override
    protected View makeWheels() {
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        hourWheel = wheel(range(startHour, endHour), selectedHour - startHour, cycle);
        minuteWheel = wheel(range(0, 59), selectedMinute, cycle);
        row.addView(hourWheel);
        row.addView(label(activity, "时"));
        row.addView(minuteWheel);
        row.addView(label(activity, "分"));
        return row;
    }

    @Override
    protected void onSubmit() {
        int hour = startHour + hourWheel.getValue();
        int minute = minuteWheel.getValue();
        if (hour == startHour) minute = Math.max(minute, startMinute);
        if (hour == endHour) minute = Math.min(minute, endMinute);
        if (listener != null) listener.onTimePicked(String.format(Locale.ROOT, "%02d", hour), String.format(Locale.ROOT, "%02d", minute));
    }
}
