/*
 * Shows one month as a seven-column grid under a seven-column week header, with buttons that step
 * back or forward a month. The month comes from the shared CalendarUtil singleton.
 * initCurrentMonth reads its day counts and first weekday, builds the MonthDayBean cells (leading
 * filler, the month's days, trailing filler) and hands them to MonthAdapter. Tapping a
 * current-month cell moves the selection there and reports its date; setData marks dates with a
 * dot; setHeight shares a height among the rows. Because the calendar state is static in
 * CalendarUtil, every instance shows and moves the same month.
 */
package com.privetix.lgwietls.view.calendar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.privetix.common.utils.LogUtil;
import com.privetix.common.utils.TimeUtil;
import com.privetix.lgwietls.R;
import com.privetix.lgwietls.view.calendar.adapter.MonthAdapter;
import com.privetix.lgwietls.view.calendar.adapter.WeekAdapter;
import com.privetix.lgwietls.view.calendar.bean.MonthDayBean;
import com.privetix.lgwietls.view.calendar.util.CalendarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class CalendarView extends LinearLayout implements View.OnClickListener {

    /**
     * 日历控件
     */
    RecyclerView recycler_week;
    RecyclerView recycler_month;

    WeekAdapter weekAdapter;
    MonthAdapter monthAdapter;

    private TextView tv_year_and_month;
    private LinearLayout ll_calendar;

    private LinearLayout ll_date_info;


    private ImageView iv_last_month, iv_next_month;

    private OnCalendarChangeListener onCalendarChangeListener;

    private OnCalendarDateSelectListener onCalendarDateSelectListener;

    /**
     * 日历
     */
    private Calendar calendar;


    /**
     * 月份对应名称
     */
    private String[] months = new String[]{"January", "February", "March", "April", "May", "June",
            "July", "August", "September",
            "October", "November", "December"
    };

    /**
     * Cells of the displayed month in grid order; rebuilt from scratch on each month change, so
     * selection and dot flags do not carry over to another month.
     */
    private List<MonthDayBean> list;

    public CalendarView(Context context) {
        this(context, null);
    }


    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // Passing this as the root attaches the inflated layout to this LinearLayout, so the child
        // ids below are found on the returned view.
        initView(View.inflate(getContext(), R.layout.layout_view_calendar,this));
        initData();
    }

    private void initView(View view){
        tv_year_and_month = view.findViewById(R.id.tv_year_and_month);
        ll_calendar = view.findViewById(R.id.ll_calendar);
        ll_date_info = view.findViewById(R.id.ll_date_info);
        iv_last_month = view.findViewById(R.id.iv_last_month);
        iv_next_month = view.findViewById(R.id.iv_next_month);

        iv_next_month.setOnClickListener(this);
        iv_last_month.setOnClickListener(this);

        recycler_month = view.findViewById(R.id.recycler_month);
        recycler_week = view.findViewById(R.id.recycler_week);
        // Seven columns keep each grid row one week long, in line with the week header above it.
        recycler_week.setLayoutManager(new GridLayoutManager(getContext(),7));
        recycler_month.setLayoutManager(new GridLayoutManager(getContext(),7));
        weekAdapter = new WeekAdapter();
        recycler_week.setAdapter(weekAdapter);
        monthAdapter = new MonthAdapter();
        recycler_month.setAdapter(monthAdapter);
        monthAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MonthDayBean monthDayBean = monthAdapter.getItem(position);
                // Taps on filler cells from neighbouring months change no selection, though the
                // refresh below still runs.
                if(monthDayBean.isCurrentMonth()){
                    // 点了当前月的日期
                    for(int i= 0;i < monthAdapter.getData().size();i++){
                        if(position == i){
                            monthAdapter.getData().get(i).setSelect(true);
                        }else{
                            monthAdapter.getData().get(i).setSelect(false);
                        }
                    }
                    if(onCalendarDateSelectListener != null){
                        // Passes the cell's yyyy-MM-dd date and its day number parsed back from
                        // the day text.
                        onCalendarDateSelectListener.onCalendarDateSelect(CalendarView.this,monthDayBean.getDate(),Integer.parseInt(monthDayBean.getDay()));
                    }
                }
                monthAdapter.notifyDataSetChanged();

            }
        });
    }


    private void initData(){
        initCurrentMonth();
    }

    /**
     * Grid row count for the displayed month, recomputed by initCurrentMonth and used by setHeight
     * as the divisor.
     */
    private int row = 1;
    /**
     * Rebuilds the grid for the month CalendarUtil currently holds, refreshes the title, reapplies
     * any stored height and notifies the change listener; runs on construction and after each
     * month step.
     */
    private void initCurrentMonth() {
        tv_year_and_month.setText(CalendarUtil.getInstance().getYearAndMonth());
        int monthOfDay = CalendarUtil.getInstance().getCurrentMonthDays();
        LogUtil.logI(CalendarView.class.getSimpleName(), monthOfDay + "");
        int lastMonthDay = CalendarUtil.getInstance().getLastMonthDays();
        int mFirstDayOfMonth = CalendarUtil.getInstance().getFirstDayOfMonth();
        // Cells up to the last day: DAY_OF_WEEK runs from 1 (Sunday) to 7, so firstDay - 1 filler
        // cells come before day 1. E.g. a 31-day month starting on Wednesday (4) gives 34,
        // remainder 6, endDay 1, for 35 cells.
        int day = monthOfDay + mFirstDayOfMonth - 1;
        int endDay = 0;
        int remainder = day % 7;
        if (remainder == 0) {
            endDay = 0;
        } else {
            endDay = 7 - remainder;
        }
        LogUtil.logI(CalendarView.class.getSimpleName(), day + "" +
                "endDay" + endDay);
        list = new ArrayList<>();
        // Counts back from the previous month's last day; MonthAdapter shows these filler cells
        // blank.
        for (int i = 0; i < mFirstDayOfMonth - 1; i++) {
            MonthDayBean monthDayBean = new MonthDayBean();
            monthDayBean.setDay((lastMonthDay - i) + "");
            monthDayBean.setCurrentMonth(false);
            list.add(monthDayBean);
        }
        // Puts the counted-back filler in ascending order; it must run before the month's own days
        // are added, since it reverses the whole list.
        Collections.reverse(list);
        for (int i = 0; i < monthOfDay; i++) {
            MonthDayBean monthDayBean = new MonthDayBean();
            monthDayBean.setDay(i + 1 + "");
            // 利用format拼接成yyyy-MM-dd的格式
            String monthStr = String.format("%02d", (i + 1));
            monthDayBean.setDate(CalendarUtil.getInstance().getCurrentYearMonth() + "-" + monthStr);
            // Preselects the cell whose date equals TimeUtil.getTodayYYMMHH(), so a day is
            // highlighted only while its month is shown.
            if (TimeUtil.getTodayYYMMHH().equals(monthDayBean.getDate())) {
                monthDayBean.setSelect(true);
            } else {
                monthDayBean.setSelect(false);
            }
            monthDayBean.setCurrentMonth(true);
            list.add(monthDayBean);
        }
        // Trailing filler, numbered from 1, completes the last week row.
        for (int i = 0; i < endDay; i++) {
            MonthDayBean monthDayBean = new MonthDayBean();
            monthDayBean.setDay(i + 1 + "");
            monthDayBean.setCurrentMonth(false);
            list.add(monthDayBean);
        }
        // Rows are cells / 7 rounded up; e.g. 34 cells give 4 with remainder 6, so 5 rows. The
        // count ranges from 4 (28 days from Sunday) to 6 (31 days from Saturday).
        row = day / 7;
        if (remainder > 0) {
            row += 1;
        }
        this.measure(0,0);
        // 获取自布局的高度
        recycler_week.measure(0, 0);
        ll_date_info.measure(0, 0);
        int measuredHeight = recycler_week.getMeasuredHeight();
        // Once a height has been given, it is shared again by this month's row count, which can
        // differ from the previous month's.
        if (viewHeight != 0) {
            setHeight(viewHeight);
        }
        monthAdapter.replaceData(list);
        recycler_month.measure(0,0);
        ll_calendar.measure(0,0);
        // Fires after replaceData, so a listener can call setData for the new month; on
        // construction no listener is set yet, so nothing is reported.
        if(onCalendarChangeListener != null){
            onCalendarChangeListener.onCalendarChange(CalendarView.this,CalendarUtil.getInstance().getCurrentYearMonth());
        }
    }

    /**
     * 设置日期
     */
    public void setData(List<String> strings){
        // Marks cells whose date is in the list with a dot; flags are only set here, never
        // cleared, and a null or empty list leaves the grid unchanged.
        if(strings == null || strings.size() == 0){
            return;
        }
        for(MonthDayBean monthDayBean : monthAdapter.getData()){
            // Filler cells carry no date and are skipped.
            if(!TextUtils.isEmpty(monthDayBean.getDate()) && strings.contains(monthDayBean.getDate())){
                LogUtil.logI("CalendarView",monthDayBean.getDate() + "");
                monthDayBean.setShowPoint(true);
            }
        }
        monthAdapter.notifyDataSetChanged();
    }


    /**
     * Last height passed to setHeight; 0 means none, and initCurrentMonth then leaves row heights
     * alone.
     */
    int viewHeight = 0;

    /**
     * Shares the grid height evenly among rows; e.g. 600 over 5 rows gives 120 per row before
     * MonthAdapter applies its own adjustment.
     */
    public void setHeight(int totalHeight){
        viewHeight = totalHeight;
        int itemHeight = totalHeight / row;
        LogUtil.logI("initCurrentMonth",itemHeight + "平均高度");
        monthAdapter.setItemHeight(itemHeight);
        LogUtil.logI("totalHeight",totalHeight + "");
    }




    public void setOnCalendarChangeListener(OnCalendarChangeListener listener){
        this.onCalendarChangeListener = listener;
    }

    public void setOnCalendarDateSelectListener(OnCalendarDateSelectListener listener){
        this.onCalendarDateSelectListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_next_month:
                // Moves the shared calendar first, so the rebuild reads the new month.
                CalendarUtil.getInstance().setCalendar(1);
                initCurrentMonth();
                break;
            case R.id.iv_last_month:
                CalendarUtil.getInstance().setCalendar(-1);
                initCurrentMonth();
                break;
        }
    }



    /**
     * 日历变化监听器
     */
    public interface OnCalendarChangeListener{
        void onCalendarChange(CalendarView calendarView,String currentYearMonth);
    }

    /**
     * 日历日期选中监听器
     */
    public interface OnCalendarDateSelectListener{
        /**
         * currentDayStr is the tapped cell's yyyy-MM-dd date and day its day of month.
         */
        void onCalendarDateSelect(CalendarView calendarView,String currentDayStr,int day);
    }

    /**
     * Returns the shown month as year-MM, e.g. 2018-10.
     */
    public String getCurrentYearAndMonth(){
        return CalendarUtil.getInstance().getYearAndMonthNoTitle();
    }

    public void getCurrentDay(){
    }
}
