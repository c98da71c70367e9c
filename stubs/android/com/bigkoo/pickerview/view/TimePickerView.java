// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView (not served by any
// registry): a dialog with one wheel (android.widget.NumberPicker) for each shown field of year, month,
// day, hours, minutes and seconds, starting at the current time; "确定" reports the chosen time as a Date
// (fields not shown keep the current time's values), "取消" closes it.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final boolean cyclic;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, boolean cyclic) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.cyclic = cyclic;
    }

    public void show() {
        final Calendar selected = Calendar.getInstance();
        selected.set(Calendar.MILLISECOND, 0);
        final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
        final LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (type == null || i >= type.length || !type[i]) {
                continue;
            }
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheel.setFormatter(value -> String.format("%02d", value));
            wheels[i] = wheel;
            content.addView(wheel);
            TextView label = new TextView(context);
            label.setText(LABELS[i]);
            content.addView(label);
        }
        setRanges(wheels, selected);
        for (int i = 0; i < FIELDS.length; i++) {
            final int index = i;
            if (wheels[i] == null) {
                continue;
            }
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                if (index == 1) {
                    selected.set(Calendar.DAY_OF_MONTH, 1);
                    selected.set(Calendar.MONTH, newVal - 1);
                } else if (index == 0) {
                    selected.set(Calendar.DAY_OF_MONTH, 1);
                    selected.set(Calendar.YEAR, newVal);
                } else {
                    selected.set(FIELDS[index], newVal);
                }
                if (index <= 1 && wheels[2] != null) {
                    // The day wheel follows the month's length.
                    int day = Math.min(wheels[2].getValue(), selected.getActualMaximum(Calendar.DAY_OF_MONTH));
                    selected.set(Calendar.DAY_OF_MONTH, day);
                }
                setRanges(wheels, selected);
            });
        }
        new AlertDialog.Builder(context)
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (listener != null) {
                        listener.onTimeSelect(selected.getTime(), content);
                    }
                })
                .show();
    }

    private void setRanges(NumberPicker[] wheels, Calendar selected) {
        int[][] ranges = {
                {1900, 2100},
                {1, 12},
                {1, selected.getActualMaximum(Calendar.DAY_OF_MONTH)},
                {0, 23},
                {0, 59},
                {0, 59}};
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            wheel.setMinValue(ranges[i][0]);
            wheel.setMaxValue(ranges[i][1]);
            wheel.setWrapSelectorWheel(cyclic);
            int value = selected.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            wheel.setValue(value);
        }
    }
}
