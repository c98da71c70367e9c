package app.calendar2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.calendar.CalendarGridView;
import calendar.CalendarView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Month pager over three reused grid views. Page initIndex shows the month of the given calendar,
 * page p shows that month moved by p - initIndex, drawn by view p % 3 after re-initialising it.
 */
public class CalendarPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<View> views;
    private final int initIndex;
    private final Calendar baseMonth;
    /**
     * The page each reused view shows now, so that destroying an old page does not remove a view
     * that already shows a new one.
     */
    private final Map<View, Integer> shownPage = new HashMap<>();

    public CalendarPagerAdapter(Context context, List<View> views, int initIndex, Calendar calendar) {
        this.context = context;
        this.views = views;
        this.initIndex = initIndex;
        this.baseMonth = (Calendar) calendar.clone();
        this.baseMonth.set(Calendar.DAY_OF_MONTH, 1);
    }

    @Override
    public int getCount() {
        return initIndex * 2 + 1;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position % views.size());
        Calendar month = (Calendar) baseMonth.clone();
        month.add(Calendar.MONTH, position - initIndex);
        int year = month.get(Calendar.YEAR);
        int monthOfYear = month.get(Calendar.MONTH);
        if (view instanceof CalendarGridView) {
            ((CalendarGridView) view).reinit(context, year, monthOfYear, 1);
        } else if (view instanceof CalendarView) {
            ((CalendarView) view).reinit(context, year, monthOfYear, 1);
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        shownPage.put(view, position);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        Integer page = shownPage.get(view);
        if (page != null && page == position) {
            container.removeView(view);
            shownPage.remove(view);
        }
    }

    public CalendarGridView getGridView(int index) {
        return (CalendarGridView) views.get(index);
    }

    public CalendarView getCalendarView(int index) {
        return (CalendarView) views.get(index);
    }
}
