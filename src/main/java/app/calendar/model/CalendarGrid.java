package app.calendar.model;

import java.util.Calendar;

/**
 * Builds the 42 cells (six weeks, Sunday first) of a month page.
 */
public class CalendarGrid {

    public static final int CELL_COUNT = 42;

    /**
     * Index of today's cell after buildDays, or 0 when today is not a day of the built month.
     */
    public int todayIndex;

    /**
     * @param month the month as Calendar.MONTH, 0 for January
     * @param day   a day of that month; the page always starts at the week of its first day
     * @param year  the year
     */
    public ReturnFeeDateBean[] buildDays(int month, int day, int year) {
        ReturnFeeDateBean[] days = new ReturnFeeDateBean[CELL_COUNT];
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month, day);
        first.set(Calendar.DAY_OF_MONTH, 1);
        int shownMonth = first.get(Calendar.MONTH);
        int shownYear = first.get(Calendar.YEAR);

        Calendar cell = (Calendar) first.clone();
        cell.add(Calendar.DATE, -(first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));

        Calendar today = Calendar.getInstance();
        Calendar endOfToday = Calendar.getInstance();
        endOfToday.set(Calendar.HOUR_OF_DAY, 23);
        endOfToday.set(Calendar.MINUTE, 59);
        endOfToday.set(Calendar.SECOND, 59);
        endOfToday.set(Calendar.MILLISECOND, 999);

        todayIndex = 0;
        for (int i = 0; i < CELL_COUNT; i++) {
            ReturnFeeDateBean bean = new ReturnFeeDateBean();
            bean.setDate(cell.getTime());
            int cellKey = cell.get(Calendar.YEAR) * 12 + cell.get(Calendar.MONTH);
            int shownKey = shownYear * 12 + shownMonth;
            bean.setMonthType(Integer.compare(cellKey, shownKey));
            bean.setDisabled(cell.after(endOfToday));
            if (bean.getMonthType() == 0
                    && cell.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                    && cell.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                todayIndex = i;
            }
            days[i] = bean;
            cell.add(Calendar.DATE, 1);
        }
        return days;
    }
}
