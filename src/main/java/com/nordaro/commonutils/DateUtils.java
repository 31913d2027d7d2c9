/*
 * Parses and formats dates with SimpleDateFormat in the Chinese locale, and compares them with the
 * current time. isToday and isThisYear format both the date and now with the same pattern and
 * compare the two strings. isThisHour and isThisMinutes subtract epoch milliseconds instead. A
 * null date, as returned by a failed parse, makes every check false and makes formatting return an
 * empty string.
 */
package com.nordaro.commonutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：解析、格式化、与当前时间比较（用于“刚刚 / N分钟前 / N小时前”这类显示）。
 * isThisMinutes / isThisHour 指距现在不到一分钟 / 一小时，isToday / isThisYear 指同一天 / 同一年。
 * 日期为 null（字符串解析失败）时，isXxx 返回 false，getFormat 返回 ""。
 */
public class DateUtils {

    /*按 pattern 解析，失败返回 null*/
    public static Date converToDate(String s, String pattern) {
        if (s == null) {
            return null;
        }
        try {
            // A new formatter is built on each call because SimpleDateFormat holds mutable state
            // and is not thread safe. Locale.CHINA fixes month and weekday names whatever the
            // device locale is.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(s);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String getFormat(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /*from 到 to 相差几个 unit（毫秒）*/
    public static long getOffsetTime(long from, long to, long unit) {
        // Integer division truncates toward zero: from 0 to 150000 with unit 60000 gives 2, and
        // with from and to swapped it gives -2.
        return (to - from) / unit;
    }

    public static boolean isThisYear(Date date) {
        return isSame(date, "yyyy");
    }

    public static boolean isToday(Date date) {
        return isSame(date, "yyyyMMdd");
    }

    /*一小时之内（不到 60 分钟前）*/
    public static boolean isThisHour(Date date) {
        return isWithin(date, 60 * 60 * 1000L);
    }

    /*一分钟之内（不到 60 秒前）*/
    public static boolean isThisMinutes(Date date) {
        return isWithin(date, 60 * 1000L);
    }

    private static boolean isWithin(Date date, long ms) {
        // A date in the future gives a negative difference, so it counts as within the window.
        return date != null && System.currentTimeMillis() - date.getTime() < ms;
    }

    /*与当前时间按 pattern 格式化后相同*/
    private static boolean isSame(Date date, String pattern) {
        if (date == null) {
            return false;
        }
        return getFormat(date, pattern).equals(getFormat(Calendar.getInstance().getTime(), pattern));
    }
}
