/*
 * Collects whether the user has passed the English level exam and an estimated exam date. Two
 * toggle views set isPassEnglish, while year, month and day wheels choose the date. Each year or
 * month change rebuilds the day list through notifyDayWheel and rewrites estimatedTime as the
 * concatenated labels of the three wheels. checkInfo later parses that text back into a timestamp
 * and reports an error code.
 */
package com.privetix.lgwietls.activity.login.fragment.info

import android.util.Log
import android.view.View
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.TimeUtil
import com.privetix.factory.data.FillInfoBeanV2
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseFragment
import com.privetix.lgwietls.wedgit.WheelView
import kotlinx.android.synthetic.main.fragment_english_level_layout.*
import java.util.Calendar

class EnglishLevelFragment : BaseFragment<BaseContract.Presenter>() {
    var mYear = 0
    var mMonth = 0
    var mDay = 0
    var years = mutableListOf<String>()
    var months = mutableListOf<String>()
    var days = mutableListOf<String>()
    var daySelect = 0
    /**
     * -1 means not answered yet, 1 passed and 0 not passed; checkInfo depends on -1 to detect a
     * missing answer.
     */
    var isPassEnglish = -1
    override fun getContentLayoutId(): Int {
        return R.layout.fragment_english_level_layout
    }

    override fun initWidget(root: View) {
        super.initWidget(root)
        passLevel.setOnClickListener {
            passLevel.isSelected = true
            noPassLevel.isSelected = false
            isPassEnglish = 1
        }
        noPassLevel.setOnClickListener {
            passLevel.isSelected = false
            noPassLevel.isSelected = true
            isPassEnglish = 0
        }
        // The listeners below subtract 2 from selectedIndex to match this offset.
        yearWheel.offset = 2
        monthWheel.offset = 2
        dayWheel.offset = 2
        var year = Calendar.getInstance().get(Calendar.YEAR)
        var month = (Calendar.getInstance().get(Calendar.MONTH)).plus(1)
        Log.e("当前月", "initWidget: $month")
        // default to two months ahead, rolling over into next year
        when(month){
            11->{
                year+=1
                month = 1
            }
            12->{
                year+=1
                month = 2
            }
            else ->{
                // For example, March (3) becomes May (5).
                month = month.plus(2)
            }
        }
        mYear = year
        mMonth = month
        var day = Calendar.getInstance().get(Calendar.DATE)
        Log.e("默认日", "initWidget: $day")
        // Eleven entries run from one year before to nine after the adjusted year, so index 1 is
        // that year, which setSeletion(1) selects.
        for (i in -1..9) {
            years.add("${year + i}年")
        }
        for (i in 1..12) {
            months.add("${i}月")
        }
        yearWheel.setItems(years)
        monthWheel.setItems(months)
        // This must run before the day selection so that days holds the target month's length.
        notifyDayWheel(mYear, mMonth)
        yearWheel.setSeletion(1)
        monthWheel.setSeletion(month - 1)
        // If today's day number is past the end of the target month, for example the 31st against
        // a 30-day month, the first day is chosen instead.
        if(day>days.size){
            dayWheel.setSeletion(0)
        }else{
            dayWheel.setSeletion(day - 1)
        }

        notifyDateTv()

        monthWheel.setOnWheelViewListener(object : WheelView.OnWheelViewListener {
            override fun onSelected(selectedIndex: Int, item: String?) {
                if(months.size>selectedIndex-3){
                    // For example, selectedIndex 4 maps to months[2], "3月", so mMonth becomes 3.
                    mMonth = months[selectedIndex!!-2].replace("月","").toInt()
                    Log.e("选中月份+$mMonth", "onSelected: $item")
                    notifyDayWheel(mYear, mMonth)
                    notifyDateTv()
                }

            }

        })
        yearWheel.setOnWheelViewListener(object : WheelView.OnWheelViewListener {
            override fun onSelected(selectedIndex: Int, item: String?) {
                if(years.size>selectedIndex-3){
                    // The year label is stripped of 年 and parsed, so "2025年" gives 2025.
                    mYear = years[selectedIndex!!-2].replace("年","").toInt()
                    Log.e("选中年份+$mYear", "onSelected: $item")
                    notifyDayWheel(mYear, mMonth)
                    notifyDateTv()
                }

            }

        })
        dayWheel.setOnWheelViewListener(object : WheelView.OnWheelViewListener {
            override fun onSelected(selectedIndex: Int, item: String?) {
                if(days.size>selectedIndex-3){
                    // A failed parse leaves mDay and daySelect unchanged, but the date text is
                    // still refreshed.
                    try {
                        mDay = days[selectedIndex!!-2].replace("日","").toInt()
                        Log.e("选中天数+$mDay", "selectedIndex: $selectedIndex" )
                        daySelect = selectedIndex!!
                    } catch (e: Exception) {
                        // ignore
                    }
                    notifyDateTv()
                }

            }

        })

    }

    private fun notifyDayWheel(mYear: Int, mMonth: Int) {
        val dayByYearMonth = TimeUtil.getDaysByYearMonth(mYear, mMonth)
        // The list is rebuilt only when the month length changes, so moving from January to March
        // (both 31 days) keeps the current list.
        if (dayByYearMonth != days.size) {
            days.clear()
            for (i in 1..dayByYearMonth) {
                days.add("${i}日")
            }
            dayWheel.setItems(days)
            // When the stored position lies beyond the new month's end, the wheel moves to the
            // last day.
            if(daySelect>days.size){
                daySelect = days.size
                dayWheel.setSeletion(daySelect-1)
            }
        }
    }

    private fun notifyDateTv() {
        // The date exists only as this display text, and checkInfo parses it back.
        estimatedTime.text = "${yearWheel.seletedItem}${monthWheel.seletedItem}${dayWheel.seletedItem}"
    }

    /**
     * Returns errorCode 1 when the level is unanswered, 2 when the date is not in the future, and
     * 0 with testTime and isLevelFour filled when both checks pass.
     */
    fun checkInfo(): FillInfoBeanV2 {
        val bean = FillInfoBeanV2()
        if (isPassEnglish==-1) {
            bean.errorCode = 1
            return bean
        }
        var date = TimeUtil.getStampByYYMMDD(estimatedTime.text.toString())
        // Now is truncated to whole seconds before comparing in milliseconds, and any date at or
        // before that instant is rejected.
        if (((System.currentTimeMillis()/1000L*1000L) - date) >=0){
            bean.errorCode = 2
            return  bean
        }
        bean.errorCode = 0
        bean.testTime = date
        bean.isLevelFour = isPassEnglish
        Log.e("日期", "checkInfo: $bean", )
        return bean
    }


}
