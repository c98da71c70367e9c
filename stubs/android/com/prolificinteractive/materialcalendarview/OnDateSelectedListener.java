// Stand-in for material-calendarview 1.4.3's com.prolificinteractive.materialcalendarview.OnDateSelectedListener.
// The served library is a support-library build (its pager extends android.support.v4.view.ViewPager)
// and cannot load here, so MaterialCalendarView is written on plain Android views (see there).
package com.prolificinteractive.materialcalendarview;

/** Told when the user taps a day of MaterialCalendarView. */
public interface OnDateSelectedListener {
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
