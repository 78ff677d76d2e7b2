/*
 * Holds one process-wide Calendar, starting at the current time, and answers month-grid questions
 * about it: days in its month and in the previous month, the weekday of the 1st, and title
 * strings. CalendarView reads these to lay out its grid and moves the month through setCalendar.
 * The singleton and the calendar are static fields created when the class loads, and getCalendar
 * returns that shared instance, so changes made through it are seen by every caller.
 */
package com.privetix.lgwietls.view.calendar.util;

import com.privetix.common.utils.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CalendarUtil {
    private String[] months = new String[]{"January", "February", "March", "April", "May", "June",
            "July", "August", "September",
            "October", "November", "December"
    };
    static Calendar calendar = Calendar.getInstance();
    private CalendarUtil() {
    }

    static CalendarUtil calendarUtil = new CalendarUtil();
    public static CalendarUtil getInstance(){
        if(calendarUtil == null){
            synchronized (CalendarUtil.class){
                if(calendarUtil == null){
                    calendarUtil = new CalendarUtil();
                }
            }
        }
        return calendarUtil;
    }


    public Calendar getCalendar(){
        if(calendar == null){
            synchronized (CalendarUtil.class){
                if(calendar == null){
                    calendar = (Calendar)Calendar.getInstance().clone();
                }
            }
        }
        return calendar;
    }

    public Calendar getLocalCalendar(){
        if(calendar == null){
            synchronized (CalendarUtil.class){
                if(calendar == null){
                    calendar = Calendar.getInstance();
                }
            }
        }
        return calendar;
    }

    /**
     * Adds the given number of months, -1 stepping back; once getFirstDayOfMonth has set the day
     * to 1, a step cannot clamp the day, e.g. from 31 January into February.
     */
    public void setCalendar(int month) {
        getCalendar().add(Calendar.MONTH, month);
    }

    /**
     * 获取当前月份的天数
     */
    public int getCurrentMonthDays() {
        Calendar calendar = (Calendar) getCalendar().clone();
        calendar.set(Calendar.DATE, 1);
        // Works on a clone; rolling the 1st back a day wraps within the same month to its last
        // day, e.g. 29 for February 2024, without changing the month.
        calendar.roll(Calendar.DATE, -1);
        int i = calendar.get(Calendar.DATE);
        LogUtil.logI(this.getClass().getSimpleName(), i + "==" + this.getClass().getSimpleName());
        return i;
    }

    /**
     * 得到上个月的总天数
     */
    public int getLastMonthDays() {
        Calendar calendarLastMonth = (Calendar) getCalendar().clone();
        // Setting the 1st before going back a month keeps the month change from clamping the day;
        // the roll then yields that month's length.
        calendarLastMonth.set(Calendar.DATE, 1);
        calendarLastMonth.add(Calendar.MONTH, -1);
        calendarLastMonth.roll(Calendar.DATE, -1);
        return calendarLastMonth.get(Calendar.DATE);
    }


    /**
     * 获取当前月第一天所在星期几
     */
    public int getFirstDayOfMonth() {
        Calendar calendar = getCalendar();
        // Changes the shared calendar itself, leaving its day at 1; the result runs from 1
        // (Sunday) to 7 (Saturday).
        calendar.set(Calendar.DATE, 1);
        int i = calendar.get(Calendar.DAY_OF_WEEK);
        return i;
    }


    /**
     * 获取年份和月份"2018年10月"
     */
    public String getYearAndMonth() {
        int year = getCalendar().get(Calendar.YEAR);
        int currentMonth = getCalendar().get(Calendar.MONTH);
        String currentMonthName = months[currentMonth];
        // MONTH is zero-based, so 1 is added for the title.
        return year + "年" + (currentMonth+1) + "月";
    }

    /**
     * 获取当前日
     */
    public int getMonthOfDay() {
        Calendar calendar = getCalendar();
        return calendar.get(Calendar.DATE);
    }

    /**
     * 获取无标题的时间
     */
    public String getYearAndMonthNoTitle() {
        // Month zero-padded to two digits, e.g. 2018-03.
        return getCalendar().get(Calendar.YEAR) + "-" + String.format("%02d", (getCalendar().get(Calendar.MONTH) + 1));
    }

    public String getCurrentYearMonth() {
        Calendar calendar = getCalendar();
        return getSimpleDateFormat().format(calendar.getTime());
    }

    private SimpleDateFormat sdf;



    /**
     * Created on first use and reused afterwards, with pattern yyyy-MM.
     */
    private SimpleDateFormat getSimpleDateFormat() {
        if (sdf == null) {
            sdf = new SimpleDateFormat("yyyy-MM");
        }
        return sdf;
    }

}
