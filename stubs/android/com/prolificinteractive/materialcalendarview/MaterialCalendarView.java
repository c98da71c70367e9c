// Stand-in for material-calendarview 1.4.3's com.prolificinteractive.materialcalendarview.MaterialCalendarView.
// The served AAR is a support-library build: its CalendarPager extends android.support.v4.view.BetterViewPager,
// so inflating it throws ClassNotFoundException android.support.v4.view.ViewPager under this androidx build.
// This is a working month calendar on plain Android views, with the members the app calls: a title row
// (previous / title / next), the week-day header and a 6 x 7 grid of days; tapping a day selects it and
// tells the OnDateSelectedListener.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.format.TitleFormatter;

import java.util.Calendar;

public class MaterialCalendarView extends LinearLayout {
    /** setShowOtherDates flag: show (and allow tapping) the days of the neighbouring months. */
    private static final int SHOW_OTHER_MONTHS = 1;
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private final TextView titleView;
    private final TextView[] cells = new TextView[42];
    private final LinearLayout[] rows = new LinearLayout[6];
    private final CalendarDay[] cellDays = new CalendarDay[42];

    /** the month shown (its first day) */
    private CalendarDay currentMonth;
    private CalendarDay selectedDate;
    private int showOtherDates;
    private int tileHeightPx;
    private TitleFormatter titleFormatter;
    private OnDateSelectedListener listener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tileHeightPx = dp(44);

        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        TextView previous = arrow("‹", -1);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.parseColor("#222222"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        TextView next = arrow("›", 1);
        titleRow.addView(previous, new LayoutParams(dp(48), dp(48)));
        titleRow.addView(titleView, new LayoutParams(0, dp(48), 1f));
        titleRow.addView(next, new LayoutParams(dp(48), dp(48)));
        addView(titleRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout header = new LinearLayout(context);
        for (String w : WEEK_DAYS) {
            TextView t = new TextView(context);
            t.setText(w);
            t.setGravity(Gravity.CENTER);
            t.setTextColor(Color.parseColor("#888888"));
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            header.addView(t, new LayoutParams(0, dp(32), 1f));
        }
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        for (int r = 0; r < 6; r++) {
            rows[r] = new LinearLayout(context);
            for (int c = 0; c < 7; c++) {
                final int index = r * 7 + c;
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                cell.setOnClickListener(v -> onCellClick(index));
                cells[index] = cell;
                rows[r].addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            }
            addView(rows[r], new LayoutParams(LayoutParams.MATCH_PARENT, tileHeightPx));
        }
        Calendar today = Calendar.getInstance();
        currentMonth = CalendarDay.from(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 1);
        render();
    }

    public void setTileHeightDp(int dp) {
        tileHeightPx = dp(dp);
        for (LinearLayout row : rows) {
            row.getLayoutParams().height = tileHeightPx;
        }
        requestLayout();
    }

    /** Shows the month of the given day. */
    public void setCurrentDate(CalendarDay day) {
        if (day != null) {
            currentMonth = CalendarDay.from(day.getYear(), day.getMonth(), 1);
            render();
        }
    }

    public void setSelectedDate(CalendarDay day) {
        selectedDate = day;
        render();
    }

    public void invalidateDecorators() {
        render();
    }

    public void setShowOtherDates(int showOtherDates) {
        this.showOtherDates = showOtherDates;
        render();
    }

    public void setTitleFormatter(TitleFormatter titleFormatter) {
        this.titleFormatter = titleFormatter;
        render();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    private void onCellClick(int index) {
        CalendarDay day = cellDays[index];
        if (day == null) {
            return;
        }
        selectedDate = day;
        if (day.getMonth() != currentMonth.getMonth() || day.getYear() != currentMonth.getYear()) {
            currentMonth = CalendarDay.from(day.getYear(), day.getMonth(), 1);
        }
        render();
        if (listener != null) {
            listener.onDateSelected(this, day, true);
        }
    }

    private TextView arrow(String text, final int delta) {
        TextView t = new TextView(getContext());
        t.setText(text);
        t.setGravity(Gravity.CENTER);
        t.setTextColor(Color.parseColor("#1677FF"));
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        t.setOnClickListener(v -> {
            currentMonth = CalendarDay.from(currentMonth.getYear(), currentMonth.getMonth() + delta, 1);
            render();
        });
        return t;
    }

    /** Fills the title and the 42 cells for currentMonth, starting on the Sunday on or before its 1st. */
    private void render() {
        if (titleView == null || cells[41] == null) {
            return;
        }
        titleView.setText(titleFormatter != null ? titleFormatter.format(currentMonth)
                : currentMonth.getYear() + "-" + (currentMonth.getMonth() + 1));
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(currentMonth.getYear(), currentMonth.getMonth(), 1);
        c.add(Calendar.DATE, -(c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        CalendarDay today = CalendarDay.from(Calendar.getInstance());
        boolean showOthers = (showOtherDates & SHOW_OTHER_MONTHS) != 0;
        for (int i = 0; i < 42; i++) {
            CalendarDay day = CalendarDay.from(c);
            boolean inMonth = day.getMonth() == currentMonth.getMonth();
            TextView cell = cells[i];
            if (inMonth || showOthers) {
                cellDays[i] = day;
                cell.setText(String.valueOf(day.getDay()));
                boolean selected = day.equals(selectedDate);
                cell.setTextColor(selected ? Color.WHITE : inMonth ? Color.parseColor("#222222") : Color.parseColor("#BBBBBB"));
                cell.setTypeface(day.equals(today) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                if (selected) {
                    GradientDrawable circle = new GradientDrawable();
                    circle.setShape(GradientDrawable.OVAL);
                    circle.setColor(Color.parseColor("#1677FF"));
                    cell.setBackground(circle);
                } else {
                    cell.setBackground(null);
                }
                cell.setClickable(true);
            } else {
                cellDays[i] = null;
                cell.setText("");
                cell.setBackground(null);
                cell.setClickable(false);
            }
            c.add(Calendar.DATE, 1);
        }
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
