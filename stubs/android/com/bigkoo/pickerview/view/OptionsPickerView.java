// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView (not served by any
// registry): a dialog with one wheel (android.widget.NumberPicker) over the items given to setPicker;
// "确定" reports the chosen position to the OnOptionsSelectListener, "取消" closes it.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<T> items = new ArrayList<>();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<T> optionsItems) {
        this.items = optionsItems != null ? optionsItems : new ArrayList<T>();
    }

    public void show() {
        if (items.isEmpty()) {
            return;
        }
        final NumberPicker wheel = new NumberPicker(context);
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        final FrameLayout content = new FrameLayout(context);
        content.addView(wheel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        new AlertDialog.Builder(context)
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (listener != null) {
                        listener.onOptionsSelect(wheel.getValue(), 0, 0, content);
                    }
                })
                .show();
    }
}
