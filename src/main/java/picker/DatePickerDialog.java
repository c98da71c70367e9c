package picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.wallet.app.mywallet.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * Bottom date picker with year, month and day wheels between a minimum date and the current date.
 * Months are 1-based. The chosen date is reported as zero-padded texts ("2015", "06", "03").
 */
public class DatePickerDialog extends Dialog {

    private final Context context;
    private int minYear = 1970, minMonth = 1, minDay = 1;
    private int maxYear, maxMonth, maxDay;
    private int selectedYear, selectedMonth, selectedDay;
    private String yearLabel = "年", monthLabel = "月", dayLabel = "日";
    private OnDateSetListener onDateSetListener;

    private NumberPicker yearPicker, monthPicker, dayPicker;

    public DatePickerDialog(Context context) {
        super(context, R.style.zxx_dialog);
        this.context = context;
        Calendar today = Calendar.getInstance();
        setCurrentDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
    }

    public interface OnDateSetListener {
        void onDateSet(String year, String month, String day);
    }

    /**
     * The earliest date that can be picked.
     */
    public void setMinDate(int year, int month, int day) {
        minYear = year;
        minMonth = month;
        minDay = day;
    }

    /**
     * Today for the picker: the latest date that can be picked and the default choice.
     */
    public void setCurrentDate(int year, int month, int day) {
        maxYear = year;
        maxMonth = month;
        maxDay = day;
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    /**
     * Preselects a date; call after setCurrentDate.
     */
    public void setSelectedDate(Integer year, Integer month, Integer day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    /**
     * Texts shown after the year, month and day wheels.
     */
    public void setSeparators(String yearLabel, String monthLabel, String dayLabel) {
        this.yearLabel = yearLabel;
        this.monthLabel = monthLabel;
        this.dayLabel = dayLabel;
    }

    public void setOnDateSetListener(OnDateSetListener onDateSetListener) {
        this.onDateSetListener = onDateSetListener;
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    private TextView label(String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(0xFF333333);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setPadding(dp(4), 0, dp(8), 0);
        return view;
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setPadding(dp(16), dp(12), dp(16), dp(12));
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button("取消", 0xFF999999);
        TextView confirm = button("确定", 0xFF1677FE);
        TextView spacer = new TextView(context);
        bar.addView(cancel);
        bar.addView(spacer, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        yearPicker = new NumberPicker(context);
        monthPicker = new NumberPicker(context);
        dayPicker = new NumberPicker(context);
        wheels.addView(yearPicker);
        wheels.addView(label(yearLabel));
        wheels.addView(monthPicker);
        wheels.addView(label(monthLabel));
        wheels.addView(dayPicker);
        wheels.addView(label(dayLabel));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(true);

        yearPicker.setMinValue(minYear);
        yearPicker.setMaxValue(maxYear);
        yearPicker.setWrapSelectorWheel(false);
        yearPicker.setValue(clamp(selectedYear, minYear, maxYear));
        yearPicker.setOnValueChangedListener((picker, oldVal, newVal) -> updateRanges());
        monthPicker.setOnValueChangedListener((picker, oldVal, newVal) -> updateRanges());
        monthPicker.setFormatter(value -> String.format(Locale.CHINA, "%02d", value));
        dayPicker.setFormatter(value -> String.format(Locale.CHINA, "%02d", value));
        monthPicker.setValue(selectedMonth);
        updateRanges();
        monthPicker.setValue(clamp(selectedMonth, monthPicker.getMinValue(), monthPicker.getMaxValue()));
        updateRanges();
        dayPicker.setValue(clamp(selectedDay, dayPicker.getMinValue(), dayPicker.getMaxValue()));

        cancel.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> {
            dismiss();
            if (onDateSetListener != null) {
                onDateSetListener.onDateSet(String.format(Locale.CHINA, "%04d", yearPicker.getValue()),
                        String.format(Locale.CHINA, "%02d", monthPicker.getValue()),
                        String.format(Locale.CHINA, "%02d", dayPicker.getValue()));
            }
        });
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Limits the month wheel to the minimum and maximum date's months in their years, and the day
     * wheel to the month's length and the limits.
     */
    private void updateRanges() {
        int year = yearPicker.getValue();
        int monthMin = year == minYear ? minMonth : 1;
        int monthMax = year == maxYear ? maxMonth : 12;
        int month = clamp(monthPicker.getValue(), monthMin, monthMax);
        monthPicker.setMinValue(monthMin);
        monthPicker.setMaxValue(monthMax);
        monthPicker.setValue(month);

        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int dayMin = (year == minYear && month == minMonth) ? minDay : 1;
        int dayMax = (year == maxYear && month == maxMonth) ? maxDay : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = clamp(dayPicker.getValue(), dayMin, dayMax);
        dayPicker.setMinValue(dayMin);
        dayPicker.setMaxValue(dayMax);
        dayPicker.setValue(day);
    }
}
