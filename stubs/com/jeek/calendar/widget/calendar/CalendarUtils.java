// Stand-in for CalendarUtils of jeek's CalendarView library (com.jeek.calendar), which the
// registry does not serve. Timestamps are epoch seconds, as the callers pass them; months are 1..12.
package com.jeek.calendar.widget.calendar;

import java.util.Calendar;

public class CalendarUtils {

    private static Calendar at(long seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000L);
        return calendar;
    }

    public static int getYear(long seconds) {
        return at(seconds).get(Calendar.YEAR);
    }

    public static int getMonth(long seconds) {
        return at(seconds).get(Calendar.MONTH) + 1;
    }

    public static int getDayOfMonth(long seconds) {
        return at(seconds).get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Seconds at 0:00 of the given day (month 1..12).
     */
    public static long getTimestampByYearMonthDay(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis() / 1000L;
    }
}
