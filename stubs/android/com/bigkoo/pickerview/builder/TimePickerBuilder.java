// Stand-in for Android-PickerView's com.bigkoo.pickerview.builder.TimePickerBuilder (not served by any
// registry): builds a TimePickerView showing the fields chosen by setType, starting at the current time.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    // year, month, day, hours, minutes, seconds
    private boolean[] type = new boolean[]{true, true, true, false, false, false};
    private boolean cyclic = false;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Which of year, month, day, hours, minutes, seconds are shown (six flags). */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    /** Whether the wheels wrap around. */
    public TimePickerBuilder isCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, type, cyclic);
    }
}
