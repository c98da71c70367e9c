package com.wallet.app.mywallet.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 从 "yyyy-MM-dd" 开头的日期字符串 (如 "2019-07-04 08:30:00") 取年、月 (1-12)、日.
 * 无法解析时返回 0.
 */
public class DateUtils2 {

    public static int getYear(String date) {
        Calendar c = parse(date);
        return c == null ? 0 : c.get(Calendar.YEAR);
    }

    public static int getMonth(String date) {
        Calendar c = parse(date);
        return c == null ? 0 : c.get(Calendar.MONTH) + 1;
    }

    public static int getDayOfMonth(String date) {
        Calendar c = parse(date);
        return c == null ? 0 : c.get(Calendar.DAY_OF_MONTH);
    }

    private static Calendar parse(String date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            // parse reads the leading date and ignores a following time part
            Calendar c = Calendar.getInstance();
            c.setTime(sdf.parse(date.trim()));
            return c;
        } catch (ParseException e) {
            return null;
        }
    }
}
