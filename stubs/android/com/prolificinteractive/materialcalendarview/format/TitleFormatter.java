// Stand-in for material-calendarview 1.4.3's com.prolificinteractive.materialcalendarview.format.TitleFormatter.
// The served library is a support-library build (its pager extends android.support.v4.view.ViewPager)
// and cannot load here, so MaterialCalendarView is written on plain Android views (see there).
package com.prolificinteractive.materialcalendarview.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

/** Gives the month title that MaterialCalendarView shows above its grid. */
public interface TitleFormatter {
    CharSequence format(CalendarDay day);
}
