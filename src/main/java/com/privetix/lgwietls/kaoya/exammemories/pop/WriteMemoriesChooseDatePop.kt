/*
 * Shows a bottom sheet with three ScoreCalendarView wheels for year, month and day, and reports
 * the chosen date as epoch milliseconds through callBack. initPopupContent styles the wheels,
 * records today's date, builds the option lists, selects today and wires the listeners.
 * monthChangeDay is where the day list for the current years and months is picked and pushed to
 * the day wheel. The year and month listeners update those fields before calling it. Confirm
 * re-reads all three wheels and rejects a date later than the recorded today. showPop wraps the
 * view in an XPopup on the first call and shows it again afterwards.
 */
package com.privetix.lgwietls.kaoya.exammemories.pop

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.TimeUtils
import com.privetix.common.utils.LGWToastUtils
import com.privetix.lgwietls.R
import com.privetix.lgwietls.callback.OnNormalCallBack
import com.privetix.lgwietls.wedgit.ScoreCalendarView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Describe: 选择时间
 */
class WriteMemoriesChooseDatePop(context: Context, val callBack: OnNormalCallBack<Long>) : BottomPopupView(context) {
    /**
     * The selected year, month and day. The listeners update years and months so that
     * monthChangeDay sees the latest choice, and confirm overwrites all three from the wheels.
     */
    private var years: Int = 0
    private var months: Int = 0
    private var days: Int = 0
    /**
     * Today's date, captured in initPopupContent and used on confirm as the latest date that may
     * be chosen.
     */
    private var nowyears: Int = 0
    private var nowmonths: Int = 0
    private var nowdays: Int = 0
    private var gradeYear: MutableList<String> = mutableListOf()
    private val gradeMonth: MutableList<String> = mutableListOf()
    /**
     * Refers to one of the four day lists below rather than a copy, so the day wheel shows that
     * list itself.
     */
    private var gradeDay: MutableList<String> = arrayListOf()
    /**
     * Built as prefixes of each other: 28 entries first, then 29, 30 and 31 by copying the
     * previous list and appending one string.
     */
    private val gradeDay28: MutableList<String> = mutableListOf()
    private val gradeDay29: MutableList<String> = mutableListOf()
    private val gradeDay30: MutableList<String> = mutableListOf()
    private val gradeDay31: MutableList<String> = mutableListOf()

    override fun getImplLayoutId(): Int {
        return R.layout.pop_write_memories_choose_date
    }

    override fun initPopupContent() {
        super.initPopupContent()

        //设置年、月、日 边框样式
        findViewById<ScoreCalendarView>(R.id.scv_year).setIsDrawRect(true, ContextCompat.getColor(context, R.color.purple_EFE9F9))
        findViewById<ScoreCalendarView>(R.id.scv_year).setChooseColorText(ContextCompat.getColor(context, R.color.purple_784bcc))
        findViewById<ScoreCalendarView>(R.id.scv_year).setNoChooseColorText(ContextCompat.getColor(context, R.color.font_dark_light))
        findViewById<ScoreCalendarView>(R.id.scv_year).setChooseTextSize(60)
        findViewById<ScoreCalendarView>(R.id.scv_year).setNoChooseTextSize(50)
        findViewById<ScoreCalendarView>(R.id.scv_year).setMarginAlpha(1.5f, 5)

        findViewById<ScoreCalendarView>(R.id.scv_month).setIsDrawRect(true, ContextCompat.getColor(context, R.color.purple_EFE9F9))
        findViewById<ScoreCalendarView>(R.id.scv_month).setChooseColorText(ContextCompat.getColor(context, R.color.purple_784bcc))
        findViewById<ScoreCalendarView>(R.id.scv_month).setNoChooseColorText(ContextCompat.getColor(context, R.color.font_dark_light))
        findViewById<ScoreCalendarView>(R.id.scv_month).setChooseTextSize(60)
        findViewById<ScoreCalendarView>(R.id.scv_month).setNoChooseTextSize(50)
        findViewById<ScoreCalendarView>(R.id.scv_month).setMarginAlpha(1.5f, 5)

        findViewById<ScoreCalendarView>(R.id.scv_day).setIsDrawRect(true, ContextCompat.getColor(context, R.color.purple_EFE9F9))
        findViewById<ScoreCalendarView>(R.id.scv_day).setChooseColorText(ContextCompat.getColor(context, R.color.purple_784bcc))
        findViewById<ScoreCalendarView>(R.id.scv_day).setNoChooseColorText(ContextCompat.getColor(context, R.color.font_dark_light))
        findViewById<ScoreCalendarView>(R.id.scv_day).setChooseTextSize(60)
        findViewById<ScoreCalendarView>(R.id.scv_day).setNoChooseTextSize(50)
        findViewById<ScoreCalendarView>(R.id.scv_day).setMarginAlpha(1.5f, 5)

        //包含大小月、闰年(平年的二月有28天，闰年的二月有29天)
        val date = Date()
        // All three fields are formatted from the same Date so they agree. toInt drops the zero
        // padding from MM and dd, so "03" becomes 3, which matches the unpadded option strings.
        nowyears = SimpleDateFormat("yyyy").format(date).toInt()
        nowmonths = SimpleDateFormat("MM").format(date).toInt()
        nowdays = SimpleDateFormat("dd").format(date).toInt()
        years = nowyears
        months = nowmonths
        days = nowdays

        gradeYear = mutableListOf()
        // Offers the current year and the fifteen before it. For example, 2024 gives 2009 through
        // 2024: sixteen entries, with the current year last.
        for (year in years - 15..years)
            gradeYear.add(year.toString())
        for (month in 1..12)
            gradeMonth.add(month.toString())
        for (day28 in 1..28)
            gradeDay28.add(day28.toString())
        gradeDay29.addAll(gradeDay28)
        gradeDay29.add("29")
        gradeDay30.addAll(gradeDay29)
        gradeDay30.add("30")
        gradeDay31.addAll(gradeDay30)
        gradeDay31.add("31")

        //设置年、月、日的选项
        findViewById<ScoreCalendarView>(R.id.scv_year).setData(gradeYear)
        findViewById<ScoreCalendarView>(R.id.scv_month).setData(gradeMonth)
        // Runs after years and months hold today's values, so the day wheel has the right length
        // before its selection is set below.
        monthChangeDay()

        //设置选中的位置
        findViewById<ScoreCalendarView>(R.id.scv_year).setSelected(gradeYear.indexOf(years.toString()))
        findViewById<ScoreCalendarView>(R.id.scv_month).setSelected(gradeMonth.indexOf(months.toString()))
        // indexOf finds the entries because each option is the plain string of its int; day 5 is
        // "5" at index 4.
        findViewById<ScoreCalendarView>(R.id.scv_day).setSelected(gradeDay.indexOf(days.toString()))

        //选择完毕的回调
        findViewById<ScoreCalendarView>(R.id.scv_year).setOnSelectListener {
            years = it.toInt()
            monthChangeDay()//选择年时的回调
            // When the day list gets shorter, the selected index is clamped to the last day. For
            // example, day 31 (index 30) becomes index 27, day 28, when February of a year not
            // divisible by 4 is chosen.
            if (findViewById<ScoreCalendarView>(R.id.scv_day).getSelected() > gradeDay.size - 1)
                findViewById<ScoreCalendarView>(R.id.scv_day).setSelected(gradeDay.size - 1)
        }
        findViewById<ScoreCalendarView>(R.id.scv_month).setOnSelectListener {
            months = it.toInt()
            monthChangeDay()//选择月时的回调
            if (findViewById<ScoreCalendarView>(R.id.scv_day).getSelected() > gradeDay.size - 1)
                findViewById<ScoreCalendarView>(R.id.scv_day).setSelected(gradeDay.size - 1)
        }
        findViewById<ScoreCalendarView>(R.id.scv_day).setOnSelectListener {
            days = it.toInt()
        }

        // Values are read from each wheel's data at its selected index, not from the listener
        // fields, so a clamped day or a wheel the user never touched is still read.
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            //当前选择的索引值
            years = (findViewById<ScoreCalendarView>(R.id.scv_year)
                .data[findViewById<ScoreCalendarView>(R.id.scv_year).selected] as String)
                .toInt()
            months = (findViewById<ScoreCalendarView>(R.id.scv_month)
                .data[findViewById<ScoreCalendarView>(R.id.scv_month).selected] as String)
                .toInt()
            days = (findViewById<ScoreCalendarView>(R.id.scv_day)
                .data[findViewById<ScoreCalendarView>(R.id.scv_day).selected] as String)
                .toInt()
            // Compares year, then month, then day against today. Only a strictly later date shows
            // the toast and keeps the popup open; today and every earlier date are accepted.
            when {
                years > nowyears -> {
                    LGWToastUtils.showShort("请选择以前的时间！")
                }
                years == nowyears -> {
                    when {
                        months > nowmonths -> {
                            LGWToastUtils.showShort("请选择以前的时间！")
                        }
                        months == nowmonths -> {
                            if (days > nowdays) {
                                LGWToastUtils.showShort("请选择以前的时间！")
                            } else {
                                // The string is built without zero padding, e.g. "2024-3-5", and
                                // converted with the yyyy-MM-dd pattern into milliseconds. This
                                // local hides the gradeDay field.
                                val gradeDay =
                                    TimeUtils.string2Millis("$years-$months-$days", "yyyy-MM-dd")
                                callBack.onSuccess(gradeDay)
                                dismiss()
                            }
                        }
                        else -> {
                            val gradeDay =
                                TimeUtils.string2Millis("$years-$months-$days", "yyyy-MM-dd")
                            callBack.onSuccess(gradeDay)
                            dismiss()
                        }
                    }
                }
                else -> {
                    val gradeDay =
                        TimeUtils.string2Millis("$years-$months-$days", "yyyy-MM-dd")
                    callBack.onSuccess(gradeDay)
                    dismiss()
                }
            }
        }
        // Closes without calling callBack.
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
    }

    /**
     * 根据年月切换gradeDay的天数列表
     */
    private fun monthChangeDay() {
        // After July, months alternate starting with 31 days for August, so even months get 31 and
        // odd months 30. From January to July, odd months get 31 and even months 30, except
        // February. For example, 8 gives 31, 9 gives 30, 4 gives 30 and 7 gives 31.
        if (months > 7) {
            if (months % 2 == 0) {
                gradeDay = gradeDay31
            } else {
                gradeDay = gradeDay30
            }
        } else {
            if (months % 2 == 0) {
                if (months == 2) {
                    // February gets 29 days when the year is divisible by 4 and 28 otherwise; 2024
                    // gives 29 and 2023 gives 28.
                    gradeDay = if (years % 4 == 0) { //闰年
                        gradeDay29
                    } else {//平年
                        gradeDay28
                    }
                } else {
                    gradeDay = gradeDay30
                }
            } else {
                gradeDay = gradeDay31
            }
        }
        // Every branch ends here, so the day wheel is reloaded on each year or month change. The
        // callers clamp the selected day afterwards.
        findViewById<ScoreCalendarView>(R.id.scv_day).setData(gradeDay)
    }

    /**
     * Holds the XPopup wrapper once showPop has run; it is null before that.
     */
    var show: BasePopupView? = null
    fun showPop() {
        // The first call builds a popup that closes on an outside touch or the back key. Later
        // calls show this same instance again instead of building a new one.
        if (show == null) {
            show = XPopup.Builder(context)
                .dismissOnTouchOutside(true) //点击外部消失
                .dismissOnBackPressed(true) //点击返回键消失
                .asCustom(this) //自定义弹框
                .show()
        } else {
            show()
        }
    }
}
