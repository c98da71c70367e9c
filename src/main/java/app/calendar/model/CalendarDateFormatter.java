package app.calendar.model;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the month calendar.
 */
public class CalendarDateFormatter {

    /**
     * Month title, e.g. "2024年03月".
     */
    public static String format(Date date) {
        return format(date, "yyyy年MM月");
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
