package com.branezo.liveapp.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting for match and odds times. Times passed as long are epoch milliseconds, except
 * long2Time, which takes a clock in seconds.
 */
public class DateUtils {

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getDate() {
        return format("yyyy-MM-dd", new Date());
    }

    /**
     * Tomorrow as yyyy-MM-dd.
     */
    public static String getTomorrow() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return format("yyyy-MM-dd", calendar.getTime());
    }

    /**
     * MM-dd HH:mm, e.g. 04-07 12:37.
     */
    public static String long2Date(long millis) {
        return format("MM-dd HH:mm", new Date(millis));
    }

    /**
     * yyyy-MM-dd HH:mm.
     */
    public static String long2Time2(long millis) {
        return format("yyyy-MM-dd HH:mm", new Date(millis));
    }

    /**
     * HH:mm.
     */
    public static String long2Time3(long millis) {
        return format("HH:mm", new Date(millis));
    }

    /**
     * A game clock in seconds as mm:ss, e.g. 605 gives 10:05. Negative values count as 0.
     */
    public static String long2Time(long seconds) {
        long value = Math.max(0, seconds);
        return String.format(Locale.CHINA, "%02d:%02d", value / 60, value % 60);
    }

    /**
     * True when time lies in [begin, end). Any null gives false.
     */
    public static boolean belongCalendar(Date time, Date begin, Date end) {
        if (time == null || begin == null || end == null) {
            return false;
        }
        return !time.before(begin) && time.before(end);
    }

    /**
     * Number of days in the month (1 to 12) of the year.
     */
    public static int getMonthLastDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * The last month (1-based) of the year, i.e. 12.
     */
    public static int getYearLastMonth(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        return calendar.getActualMaximum(Calendar.MONTH) + 1;
    }
}
