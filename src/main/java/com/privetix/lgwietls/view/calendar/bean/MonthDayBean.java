package com.privetix.lgwietls.view.calendar.bean;

/**
 * One cell of the month grid. Only days of the shown month carry a yyyy-MM-dd date.
 */
public class MonthDayBean {
    //日期数字，如 "5"
    private String day;
    //yyyy-MM-dd，只有当前月的日期有
    private String date;
    //是否是当前显示的月份
    private boolean currentMonth;
    //是否选中
    private boolean select;
    //是否显示日期下的圆点
    private boolean showPoint;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isShowPoint() {
        return showPoint;
    }

    public void setShowPoint(boolean showPoint) {
        this.showPoint = showPoint;
    }
}
