/*
 * A seven-column month grid for a ViewPager of calendar pages. Each view builds an
 * AttendanceCalendarAdapter for one month. A tap on a current-month cell selects that day and
 * reports it to an OnCalendarClickListener, and a tap on a spill-over day from a neighbouring
 * month turns the parent pager one page. setRecords hands the month's attendance and return-fee
 * records to the adapter, and the getters read the adapter's selection and first day.
 */
package app.calendar;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetRetrunFeeListResBean;
import com.wallet.app.mywallet.entity.resmodle.GetZxxClockMonthDetailResBean;

import app.calendar2.AttendanceCalendarAdapter;
import app.calendar.model.CalendarDateFormatter;
import app.calendar.model.ReturnFeeDateBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarGridView extends GridView {

    private AttendanceCalendarAdapter adapter;
    private List<GetZxxClockMonthDetailResBean.RecordsBean> records = new ArrayList<>();
    private List<GetRetrunFeeListResBean.RecordsBean> returnFeeRecords = new ArrayList<>();

    /**
     * View index 0, 1 and 2 start on the given month, the next and the previous one, the pages the
     * pager first shows them on.
     */
    public CalendarGridView(Context context, int index, int year, int month) {
        super(context);
        setupGridStyle();
        Calendar start = Calendar.getInstance();
        // clear() zeroes the time fields left by getInstance(), and starting on day 1 keeps add()
        // from clamping the day when the month changes.
        start.clear();
        start.set(year, month, 1);
        // Any index other than 2 is added as a month count: month 0 with index 2 rolls back to
        // month 11 of the year before, while index 1 gives month 1 of the same year.
        start.add(Calendar.MONTH, index == 2 ? -1 : index);
        initAdapter(context, start.get(Calendar.YEAR), start.get(Calendar.MONTH), 1);
    }

    private void setupGridStyle() {
        setCacheColorHint(getResources().getColor(android.R.color.transparent));
        setHorizontalSpacing(0);
        setVerticalSpacing(0);
        setNumColumns(7);
        setStretchMode(STRETCH_COLUMN_WIDTH);
        setSelector(R.color.transparent);
    }

    public void selectPosition(int position){
        if (adapter != null) {
            // Position 0 is taken as no explicit choice and selects the adapter's first-day index
            // instead.
            if (position != 0) {
                adapter.setSelectedIndex(position);
            } else {
                adapter.setSelectedIndex(adapter.getFirstDayIndex());
            }
        }
    }

    public void reinit(Context context, int year, int month, int day) {
        initAdapter(context, year, month, day);
    }

    public void initAdapter(Context context, int year, int month, int day) {
        // Each call replaces the adapter and with it the selection; no month data is passed here,
        // so setRecords has to be called again after reinit.
        adapter = new AttendanceCalendarAdapter(context, year, month, day);
        setAdapter(adapter);

        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ReturnFeeDateBean info = (ReturnFeeDateBean) adapter.getItem(position);
                // 0: day of this month, -1: previous month, 1: next month
                if (info.getMonthType() == 0) {
                    adapter.setSelectedIndex(position);
                    if (calendarClickListener != null) {
                        calendarClickListener.onDayClick(position, info);
                    }
                } else if (info.getMonthType() == -1) {
                    // The cast needs this grid to sit directly inside a ViewPager. A
                    // previous-month cell moves one page back and a next-month cell one page
                    // forward; only current-month cells change the selection and reach the
                    // listener.
                    ViewPager parent_pager = (ViewPager) getParent();
                    parent_pager.setCurrentItem(parent_pager.getCurrentItem() - 1);
                } else if (info.getMonthType() == 1) {
                    ViewPager parent_pager = (ViewPager) getParent();
                    parent_pager.setCurrentItem(parent_pager.getCurrentItem() + 1);
                }
            }
        });
    }

    public void setRecords(List<GetZxxClockMonthDetailResBean.RecordsBean> records, List<GetRetrunFeeListResBean.RecordsBean> retrunFeeRecords) {
        // Both lists must be non-null; the view keeps its own copies, but the adapter receives the
        // caller's lists.
        this.records.clear();
        this.records.addAll(records);
        this.returnFeeRecords.clear();
        this.returnFeeRecords.addAll(retrunFeeRecords);
        adapter.setMonthData(records, retrunFeeRecords);
    }

    public int getColorDataPosition() {
        return adapter.getSelectedIndex();
    }

    public Date getCurrentDate() {
        // Both getters return null when the adapter has no first day; getCurrentDay formats the
        // same date with CalendarDateFormatter.
        ReturnFeeDateBean info = adapter.getFirstDay();
        if (info != null) {
            return info.getDate();
        }
        return null;
    }

    public String getCurrentDay() {
        ReturnFeeDateBean info = adapter.getFirstDay();
        if (info != null) {
            return CalendarDateFormatter.format(info.getDate());
        }
        return null;
    }

    /**
     * Public and may stay null, in which case day taps only update the selection.
     */
    public OnCalendarClickListener calendarClickListener;

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        calendarClickListener = listener;
    }

    public interface OnCalendarClickListener {
        public void onDayClick(int position, ReturnFeeDateBean info);
    }
}
