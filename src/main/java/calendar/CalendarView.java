package calendar;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetZxxClockMonthDetailResBean;

import app.calendar.model.CalendarDateFormatter;
import app.calendar.model.ReturnFeeDateBean;
import app.calendar2.CalendarAdapter;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * One month page of the repair-clock calendar: a seven-column grid over CalendarAdapter, which
 * shows clock marks only. Days outside the month turn the parent ViewPager.
 */
public class CalendarView extends GridView {

    private CalendarAdapter adapter;
    private OnCalendarClickListener calendarClickListener;

    /**
     * View index 0, 1 and 2 start on the given month, the next and the previous one, the pages the
     * pager first shows them on.
     */
    public CalendarView(Context context, int index, int year, int month) {
        super(context);
        setCacheColorHint(getResources().getColor(android.R.color.transparent));
        setHorizontalSpacing(0);
        setVerticalSpacing(0);
        setNumColumns(7);
        setStretchMode(STRETCH_COLUMN_WIDTH);
        setSelector(R.color.transparent);
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(year, month, 1);
        start.add(Calendar.MONTH, index == 2 ? -1 : index);
        reinit(context, start.get(Calendar.YEAR), start.get(Calendar.MONTH), 1);
    }

    /**
     * Shows the month of year/month (Calendar.MONTH); clock data must be set again afterwards.
     */
    public void reinit(Context context, int year, int month, int day) {
        adapter = new CalendarAdapter(context, year, month, day);
        setAdapter(adapter);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ReturnFeeDateBean info = (ReturnFeeDateBean) adapter.getItem(position);
                if (info.getMonthType() == 0) {
                    if (calendarClickListener != null) {
                        calendarClickListener.onCalendarClick(position, info);
                    }
                } else if (getParent() instanceof ViewPager) {
                    ViewPager pager = (ViewPager) getParent();
                    pager.setCurrentItem(pager.getCurrentItem() + info.getMonthType());
                }
            }
        });
    }

    /**
     * Highlights the cell at position; -1 clears the highlight.
     */
    public void setSelectedPosition(int position) {
        adapter.setSelectedIndex(position);
    }

    public void setEventDays(List<GetZxxClockMonthDetailResBean.RecordsBean> records) {
        adapter.setClockData(records);
    }

    /**
     * Date of the month's first day, or null before the grid has been drawn.
     */
    public Date getCurrentDate() {
        ReturnFeeDateBean info = adapter.getFirstDay();
        return info != null ? info.getDate() : null;
    }

    public String getCurrentDay() {
        ReturnFeeDateBean info = adapter.getFirstDay();
        return info != null ? CalendarDateFormatter.format(info.getDate()) : null;
    }

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        calendarClickListener = listener;
    }

    public interface OnCalendarClickListener {
        void onCalendarClick(int position, ReturnFeeDateBean dateBean);
    }
}
