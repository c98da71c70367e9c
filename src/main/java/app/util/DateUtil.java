/*
 * Converts between date strings, epoch milliseconds, Date and Calendar, building a new
 * SimpleDateFormat on each call in the default locale and time zone. The long-returning parsers
 * print the stack trace on failure and return the current time instead, so isBefore, isMorning and
 * daysBetween compare against "now" for bad input. The week helpers treat Sunday as the first day:
 * weekStart finds it, and previousWeekStart, shiftWeek, weekStartWithOffset and weekStartMillis
 * build on it.
 */
package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    /**
     * Reads fixed character positions, so input must be laid out like "2014-07-04": year from 0-3,
     * month from 5-6, day from 8-9, with any separator characters.
     */
    public static String getChineseWeekday(String date) {
        int year = Integer.parseInt(date.substring(0, 4));
        int month = Integer.parseInt(date.substring(5, 7));
        int day = Integer.parseInt(date.substring(8, 10));

        // The calendar starts at the current moment and only year, month and day are replaced; the
        // time of day does not affect the weekday.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);// 因为该函数以0开始
        calendar.set(Calendar.DATE, day);

        String weekday = "";
        //这里的1是星期天，7是星期六
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                weekday = "星期天";
                break;
            case 2:
                weekday = "星期一";
                break;
            case 3:
                weekday = "星期二";
                break;
            case 4:
                weekday = "星期三";
                break;
            case 5:
                weekday = "星期四";
                break;
            case 6:
                weekday = "星期五";
                break;
            case 7:
                weekday = "星期六";
                break;
        }
        return weekday;
    }

    /**
     * Maps Sunday to 0 through Saturday to 6, which weekRange uses as the number of days back to
     * the week's Sunday.
     */
    static int dayOfWeekIndex(Calendar c) {
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    public static String getYear(long dateMillis) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        return sdf.format(new Date(dateMillis));
    }

    public static boolean isMorning(String datetime) {
        Calendar c = Calendar.getInstance();
        // Goes through parseDateTime, so input must be "yyyy-MM-dd HH:mm:ss"; unparseable text is
        // judged by the current hour.
        c.setTimeInMillis(DateUtil.parseDateTime(datetime));
        return c.get(Calendar.HOUR_OF_DAY) < 12;
    }

    public static boolean isSameDay(String day1, String day2) {
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = new Date();
        Date date2 = new Date();

        // Both parses share one try: if day1 fails, day2 is never parsed and both dates keep the
        // time of the call; if only day2 fails, date2 keeps it.
        try {
            date1 = sd.parse(day1);
            date2 = sd.parse(day2);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Compares year, month and day fields one at a time, so the times of day are ignored.
        int day = date2.getYear() - date1.getYear();
        if (day != 0)
            return false;

        day = date2.getMonth() - date1.getMonth();
        if (day != 0)
            return false;

        day = date2.getDate() - date1.getDate();
        if (day != 0)
            return false;

        return true;
    }

    /**
     * 解析时间 yyyy-MM-dd HH:mm:ss
     */
    public static long parseDateTime(String dateStr) {
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        try {
            // On a ParseException the trace is printed and the time captured when date was created
            // is returned.
            date = sd.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * 按指定格式解析时间
     */
    public static long parseWithPattern(String dateStr, String pattern) {
        // The pattern is supplied by the caller; an invalid pattern throws
        // IllegalArgumentException here, outside the try.
        SimpleDateFormat sd = new SimpleDateFormat(pattern);
        Date date = new Date();
        try {
            date = sd.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * 解析日期 yyyy-MM-dd
     */
    public static long parseDate(String dateStr) {
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        try {
            date = sd.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * 解析日期 yyyy-MM-dd
     */
    public static long parseDay(String dateStr) {
        // Parses the same way as parseDate, giving midnight of that day in the default time zone.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        try {
            date = sd.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * 解析时间 yyyy-MM-dd HH:mm
     */
    public static long parseMinute(String dateStr) {
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date();
        try {
            date = sd.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * datetime1是否比datetime2小
     * <p/>
     * datetime1,datetime2格式如：yyyy-MM-dd HH:mm:ss
     */
    public static boolean isBefore(String datetime1, String datetime2) {
        long dtime1 = parseDateTime(datetime1);
        long dtime2 = parseDateTime(datetime2);
        // Equal times give false; a failed parse on either side is compared as the current time.
        return dtime1 - dtime2 < 0;
    }

    /**
     * datetime1是否比datetime2小
     * <p/>
     * datetime1,datetime2的格式由pattern指定
     */
    public static boolean isBeforeWithPattern(String datetime1, String datetime2,
                                              String pattern) {
        long dtime1 = parseWithPattern(datetime1, pattern);
        long dtime2 = parseWithPattern(datetime2, pattern);
        return dtime1 - dtime2 < 0;
    }

    /**
     * 把一个特定格式的字符串转为时间格式
     */
    public static Date parseDateWithPattern(String datetimeStr, String pattern) {
        SimpleDateFormat dformat = new SimpleDateFormat(pattern);
        Date dval = null;
        try {
            // Unlike the long-returning parsers, failure here yields null, so callers must check
            // the result.
            dval = dformat.parse(datetimeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dval;
    }

    /**
     * 返回两个yyyy-MM-dd格式的日期相差天数
     */
    public static int daysBetween(String day1, String day2) {

        long d1 = parseDay(day1);
        long d2 = parseDay(day2);

        // The difference is made non-negative, so argument order does not matter.
        long diff = d1 - d2;

        if (diff < 0) {
            diff = d2 - d1;
        }

        // Integer division drops partial days: "2014-07-01" and "2014-07-04" differ by 259200000
        // ms, which gives 3.
        return (int) (diff / 86400000);
    }

    /**
     * 返回指定格式的时间
     *
     * @param pattern 输出的格式
     */
    public static String formatDate(Date date, String pattern) {
        SimpleDateFormat dformat = new SimpleDateFormat(pattern);
        String dstr = dformat.format(date);
        return dstr;
    }

    public static String getWeekdayFullName(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        // "EEEE" gives the full weekday name in the default locale.
        SimpleDateFormat simpleDate = new SimpleDateFormat("EEEE");
        return simpleDate.format(c.getTime());
    }

    /**
     * 格式化时间 HH:mm
     */
    public static String formatTime(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        SimpleDateFormat simpleDate = new SimpleDateFormat("HH:mm");
        return simpleDate.format(c.getTime());
    }

    /**
     * 格式化时间 yyyy-MM-dd HH:mm:ss
     */
    public static String now() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDate.format(c.getTime());
    }

    /**
     * 格式化时间 yyyy-MM-dd
     */
    public static String today() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDate.format(c.getTime());
    }

    /**
     * 格式化时间 MM月dd日
     */
    public static String formatMonthDay(long date) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date);
        SimpleDateFormat simpleDate = new SimpleDateFormat("MM月dd日");
        return simpleDate.format(c.getTime());
    }

    /**
     * 转成中文日期格式: 2014-7-4 -> 2014年7月4日
     */
    public static String toChineseDate(String date) {
        // Parsing with single "M" and "d" also accepts two-digit fields, so "2014-07-04" comes out
        // without leading zeros; text that fails to parse is returned unchanged.
        SimpleDateFormat fm1 = new SimpleDateFormat("yyyy-M-d");
        SimpleDateFormat fm2 = new SimpleDateFormat("yyyy年M月d日");
        try {
            Date d = fm1.parse(date);
            return fm2.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 转成中文日期格式: 2014-07-04 -> 2014年07月04日
     */
    public static String toChineseDateFull(String date) {
        // Output keeps two-digit month and day; unparseable input is returned unchanged.
        SimpleDateFormat fm1 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat fm2 = new SimpleDateFormat("yyyy年MM月dd日");
        try {
            Date d = fm1.parse(date);
            return fm2.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 格式化时间 yyyy-MM
     */
    public static String formatYearMonth(long date) {
        // Produces the same output as formatYearMonthTwo.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date);
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM");
        return simpleDate.format(c.getTime());
    }

    /**
     * 格式化时间 yyyy-MM-dd
     */
    public static String formatDay(long date) {
        // Produces the same output as formatDayTwo, which weekRange uses.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date);
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDate.format(c.getTime());
    }

    /**
     * 格式化时间 yyyy-MM
     */
    public static String formatYearMonthTwo(long date) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date);
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM");
        return simpleDate.format(c.getTime());
    }

    /**
     * 格式化时间 yyyy-MM-dd
     */
    public static String formatDayTwo(long date) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date);
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDate.format(c.getTime());
    }

    /**
     * 格式化时间 yyyy-MM-dd HH:mm:ss
     */
    public static String formatDateTime(long date) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date);
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDate.format(c.getTime());
    }

    /**
     * 获取上一周的时间
     */
    public static Date previousWeekStart(Date date) {
        Calendar c = Calendar.getInstance();
        // Goes back to this week's Sunday first, then 7 more days; the time of day of the input is
        // kept.
        c.setTime(weekStart(date));

        c.add(Calendar.DATE, -7);

        return c.getTime();
    }

    public static String firstDayOfMonth(int year, int month) {
        Calendar c = Calendar.getInstance();

        // month is 1-based here and turned into Calendar's 0-based month: (2014, 7) gives
        // "2014-07-01".
        c.set(year, month - 1, 1);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    public static String lastDayOfMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        // Setting the day to 1 before the year and month keeps a current day such as the 31st from
        // rolling a short month into the next one before getActualMaximum reads it; (2014, 2)
        // gives "2014-02-28".
        c.set(Calendar.DATE, 1);
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        c.set(Calendar.DATE, c.getActualMaximum(Calendar.DATE));
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    public static String chineseMonthName(int month) {
        String[] cnumbers = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二"};
        // Months outside 1 to 12 give null rather than an index error.
        return (month >= 1 && month <= 12) ? cnumbers[month - 1] + "月" : null;
    }

    public static String[] weekRange(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, 1);
        int dayWeek = dayOfWeekIndex(c);
        // Steps back dayOfWeekIndex days from the 1st to reach the Sunday that opens the first
        // displayed week, counting fixed 24-hour days.
        long firstDay = c.getTimeInMillis() - dayWeek * 24 * 3600 * 1000L;//当月第一周周日
        // 41 more days make a 42-day, six-week grid: July 2014 starts on a Tuesday, so the range
        // is "2014-06-29" to "2014-08-09".
        long lastDay = firstDay + 41 * 24 * 3600 * 1000L;

        return new String[]{formatDayTwo(firstDay), formatDayTwo(lastDay)};
    }

    public static Date shiftWeek(Date date, int delta, int firstDayOfWeek) {
        Calendar c = Calendar.getInstance();
        // Starts from the week's Sunday moved by firstDayOfWeek days, then moves delta whole
        // weeks, forward for positive delta and back for negative.
        c.setTime(weekStartWithOffset(date, firstDayOfWeek));

        c.add(Calendar.DATE, delta * 7);
        return c.getTime();
    }

    /**
     * 获取周开始时间：周三及之后取本周开始，否则取上一周开始
     */
    public static long weekStartMillis(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar counts Sunday as 1, so values above 3 mean Wednesday to Saturday, which take
        // this week's Sunday; Sunday to Tuesday take the previous week's Sunday.
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek > 3) {
            // Formatting to "yyyy-MM-dd" and parsing back drops the time of day, giving midnight
            // of that Sunday.
            return parseDay(formatDate(weekStart(date), "yyyy-MM-dd"));
        }
        return parseDay(formatDate(previousWeekStart(date), "yyyy-MM-dd"));

    }

    /**
     * 获取一周的开始时间
     */
    public static Date weekStart(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        c.setFirstDayOfWeek(Calendar.SUNDAY);
        dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        // With Sunday as 1, adding 1 minus the weekday steps back to Sunday: a Wednesday (4) moves
        // 3 days back and a Sunday stays put; the time of day is kept.
        c.add(Calendar.DATE, c.getFirstDayOfWeek() - dayOfWeek);

        return c.getTime();
    }

    public static Date weekStartWithOffset(Date date, int firstDayOfWeek) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        c.setFirstDayOfWeek(Calendar.SUNDAY);
        dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        // Adds firstDayOfWeek days after that Sunday, so 1 gives Monday; a Sunday input with
        // offset 1 gives the next day.
        c.add(Calendar.DATE, c.getFirstDayOfWeek() - dayOfWeek + firstDayOfWeek);

        return c.getTime();
    }

}
