/*
 * Lets the user pick a year, month and day on three wheels, starting from today or from a date
 * parsed out of defaultTime, and passes the three selected item strings to a DataGetListener on
 * confirm. initRootView binds the views, runs initDataList to fill the lists and set the starting
 * selections, then attaches the change handlers through initWheelListener. A year or month change
 * rebuilds the day list, and every change rewrites the centre text.
 */
package com.privetix.lgwietls.view.dialog

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.TextView
import com.privetix.common.utils.TimeUtil
import com.privetix.found.R
import com.privetix.lgwietls.view.dialog.base.BaseBottomDialog
import com.privetix.lgwietls.wedgit.WheelView
import java.util.ArrayList
import java.util.Calendar

class TestPlanDataSetDialog(var defaultTime: String, var listener: DataGetListener) :
    BaseBottomDialog() {
    var yearWheel: WheelView? = null
    var monthWheel: WheelView? = null
    var dayWheel: WheelView? = null
    /**
     * Items keep their 年, 月 or 日 suffix, and the handlers strip it with replace before toInt.
     */
    var years: MutableList<String> = ArrayList()
    var months: MutableList<String> = ArrayList()
    var days: MutableList<String> = ArrayList()

    //当前年份
    var mYear = 0

    //当前月份
    var mMonth = 0

    //当前天
    var mDay = 0

    //显示时间
    var centerDataTV: TextView? = null
    override fun getRootViewId(): Int {
        return com.privetix.lgwietls.R.layout.dialog_test_plan_data_set_layout
    }

    override fun initRootView(savedInstanceState: Bundle?) {
        super.initRootView(savedInstanceState)
        mRootView.findViewById<TextView>(R.id.tv_cancel)
            .setOnClickListener { dismiss() }
        // Sends the wheels' selected strings with their suffixes, not mYear, mMonth or mDay, then
        // dismisses.
        mRootView.findViewById<TextView>(com.privetix.base.R.id.tv_confirm).setOnClickListener {
            if (null != listener) {
                listener.getSetData(
                    yearWheel!!.seletedItem,
                    monthWheel!!.seletedItem,
                    dayWheel!!.seletedItem
                )
            }
            dismiss()
        }
        centerDataTV = mRootView.findViewById(com.privetix.lgwietls.R.id.centerDataTV)
        yearWheel =
            mRootView.findViewById(R.id.year_wheel)
        monthWheel =
            mRootView.findViewById(R.id.month_wheel)
        dayWheel =
            mRootView.findViewById(R.id.day_wheel)
        // The lists and starting selections are set before any listener is attached, so the
        // setSeletion calls in initDataList run with no handler on the wheels.
        initDataList()
        initWheelListener()
    }

    /**
     * Starts as mDay - 1 and later holds the day wheel's raw selectedIndex; notifyDayWheel pulls
     * it back when a month has fewer days.
     */
    var daySelect = 0
    private fun initWheelListener() {
        if (null != monthWheel) {
            monthWheel!!.setOnWheelViewListener(object : WheelView.OnWheelViewListener {
                override fun onSelected(selectedIndex: Int, item: String) {
                    if (months.size > selectedIndex - 3) {
                        // The handler subtracts 2 from selectedIndex, the same number passed to
                        // setOffset in initDataList.
                        mMonth = months[selectedIndex - 2].replace("月", "").toInt()
                        Log.e("选中月份+$mMonth", "onSelected: $item")
                        notifyDayWheel(mYear, mMonth)
                        notifyDateTv()
                    }
                }
            })
        }
        if (null != yearWheel) {
            yearWheel!!.setOnWheelViewListener(object : WheelView.OnWheelViewListener {
                override fun onSelected(selectedIndex: Int, item: String) {
                    if (years.size > selectedIndex - 3) {
                        // A year change also rebuilds the days, because
                        // TimeUtil.getDaysByYearMonth is given both year and month.
                        mYear = years[selectedIndex - 2].replace("年", "").toInt()
                        Log.e("选中年份+$mYear", "onSelected: $item")
                        notifyDayWheel(mYear, mMonth)
                        notifyDateTv()
                    }
                }
            })
        }
        if (null != dayWheel) {
            dayWheel!!.setOnWheelViewListener(object : WheelView.OnWheelViewListener {
                override fun onSelected(selectedIndex: Int, item: String) {
                    if (days.size > selectedIndex - 3) {
                        // A parse failure is swallowed, so mDay and daySelect keep their old
                        // values while the text still refreshes.
                        try {
                            mDay = days[selectedIndex - 2].replace("日", "").toInt()
                            Log.e("选中天数+$mDay", "selectedIndex: $selectedIndex")
                            daySelect = selectedIndex
                        } catch (exception: Exception) {
                        }
                        notifyDateTv()
                    }
                }
            })
        }
    }

    private fun initDataList() {
        yearWheel?.setOffset(2)
        monthWheel?.setOffset(2)
        dayWheel?.setOffset(2)
        mYear = Calendar.getInstance()[Calendar.YEAR]
        val firstYear = mYear
        mMonth = Calendar.getInstance()[Calendar.MONTH] + 1
        // from last year up to nine years ahead
        var index = 0
        // index is incremented after the test, so the loop runs 11 times with index 1 to 11, and
        // index + firstYear - 2 yields firstYear - 1 up to firstYear + 9.
        while (index++ < 11) {
            years.add((index + firstYear - 2).toString() + "年")
        }
        var i = 1
        // The same post-increment pattern: i runs 2 to 13, so i - 1 gives the 12 entries 1月 to
        // 12月.
        while (i++ < 13) {
            months.add((i - 1).toString() + "月")
        }
        mDay = Calendar.getInstance()[Calendar.DATE]
        yearWheel?.setItems(years)
        monthWheel?.setItems(months)
        // 未设置 is treated like no default, so the Calendar date is kept.
        if(defaultTime == "未设置"){
            defaultTime = ""
        }
        if (!TextUtils.isEmpty(defaultTime)){
            //读取
            val stamp = TimeUtil.getStampByYYMMDD(defaultTime)/1000
            mYear=TimeUtil.getYear(stamp)
            mMonth=TimeUtil.getMonth(stamp.toString())
            mDay=TimeUtil.getDay(stamp.toString())
        }
        daySelect = mDay - 1
        // indexOf gives -1 when the year is outside the 11 listed years.
        val seleYear = years.indexOf("${mYear}年")
        yearWheel?.setSeletion(seleYear)
        val seleMonth = months.indexOf("${mMonth}月")
        monthWheel?.setSeletion(seleMonth)
        dayWheel?.setSeletion(daySelect)
        notifyDayWheel(mYear, mMonth)
        notifyDateTv()
    }

    private fun notifyDateTv() {
        centerDataTV?.text = "${yearWheel?.seletedItem}${monthWheel?.seletedItem}${dayWheel?.seletedItem}"
    }

    private fun notifyDayWheel(year: Int, month: Int) {
        val daysByYearMonth = TimeUtil.getDaysByYearMonth(year, month)
        // The list is rebuilt only when the day count changes, so moving between months of equal
        // length keeps the list as it is.
        if (daysByYearMonth != days.size) {
            days.clear()
            var i = 1
            // i runs 2 to daysByYearMonth + 1, so a 30-day month gives the 30 entries 1日 to 30日.
            while (i++ <= daysByYearMonth) {
                days.add((i - 1).toString() + "日")
            }
            dayWheel?.setItems(days)
            // An index past the new size is clamped to the size, and the wheel then selects the
            // last day at size - 1.
            if (daySelect > days.size) {
                daySelect = days.size
                dayWheel?.setSeletion(daySelect - 1)
            }
        }
    }

    interface DataGetListener {
        fun getSetData(year: String, month: String, day: String)
    }
}
