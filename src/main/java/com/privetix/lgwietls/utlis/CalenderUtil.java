package com.privetix.lgwietls.utlis;

import com.privetix.factory.data.dialog.TimeBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Month grids for the calendars (MarkCalenderView, ChooseDateDialog).
 */
public class CalenderUtil {

    /**
     * One TimeBean a day of the month (month 1..12), in order; dayInWeek is 0 for Sunday to 6 for
     * Saturday, which is the number of blank cells the grids put before day 1.
     */
    public static List<TimeBean> getDaysInMonth(int year, int month) {
        List<TimeBean> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            calendar.set(Calendar.DAY_OF_MONTH, day);
            list.add(new TimeBean(year, month, day, calendar.get(Calendar.DAY_OF_WEEK) - 1, 0));
        }
        return list;
    }
}
