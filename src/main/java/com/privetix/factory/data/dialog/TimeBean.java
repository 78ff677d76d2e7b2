/*
 * Represents one calendar cell with date parts, a weekday, a cell type and a sign flag; the
 * five-argument constructor fills everything except sign, which starts false.
 */
package com.privetix.factory.data.dialog;

/**
 * 日历的一天：dayInWeek 星期几，type 为 -1 时是空白格，sign 是否已打卡
 */
public class TimeBean {
    private int year;
    private int month;
    private int day;
    private int dayInWeek;
    private int type;
    private boolean sign;

    /**
     * Leaves every int at 0 and sign false, so type is 0 rather than the -1 blank marker until it
     * is set.
     */
    public TimeBean() {
    }

    public TimeBean(int year, int month, int day, int dayInWeek, int type) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.dayInWeek = dayInWeek;
        this.type = type;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getDayInWeek() {
        return dayInWeek;
    }

    public void setDayInWeek(int dayInWeek) {
        this.dayInWeek = dayInWeek;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSign() {
        return sign;
    }

    /**
     * Returns the same value as isSign, so either accessor name works.
     */
    public boolean getSign() {
        return sign;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }
}
