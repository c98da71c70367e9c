// Stand-in for AndroidPicker (cn.qqtheme.framework), which no registry serves: the bottom sheet with wheels,
// "取消" and "确定" that its pickers share. Called members only.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

abstract class WheelDialog {
    protected final Activity activity;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int topPadding;
    private Dialog dialog;

    WheelDialog(Activity activity) {
        this.activity = activity;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public void setTopLineVisible(boolean visible) {
    }

    protected NumberPicker wheel(String[] items, int selected, boolean cycle) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setMinValue(0);
        wheel.setMaxValue(items.length - 1);
        wheel.setDisplayedValues(items);
        wheel.setValue(Math.max(0, Math.min(selected, items.length - 1)));
        wheel.setWrapSelectorWheel(cycle);
        return wheel;
    }

    protected abstract View makeWheels();

    protected abstract void onSubmit();

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        Button cancel = new Button(activity);
        cancel.setText("取消");
        Button ok = new Button(activity);
        ok.setText("确定");
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        View wheels = makeWheels();
        wheels.setPadding(0, topPadding, 0, 0);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        dialog = new Dialog(activity);
        dialog.setContentView(root);
        if (dialog.getWindow() != null) dialog.getWindow().setGravity(Gravity.BOTTOM);
        cancel.setOnClickListener(v -> dialog.dismiss());
        ok.setOnClickListener(v -> {
            dialog.dismiss();
            onSubmit();
        });
        dialog.show();
    }

    protected static TextView label(Activity activity, String text) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextColor(Color.BLACK);
        return tv;
    }
}
