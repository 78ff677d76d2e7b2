/*
 * Shows one month as a seven-column grid of days, starting on today's date, with buttons to step
 * back and forward by month. Each month change rebuilds timeBeanList from CalenderUtil and pads
 * its front with blank cells so the first day sits under its weekday column. It then marks any
 * days found in signBean and hands the list to canlenderAdapter. A tap on a real day moves the
 * selection, and a nonzero mStartYear keeps navigation inside the current year.
 */
package com.privetix.lgwietls.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privetix.factory.data.dialog.TimeBean
import com.privetix.lgwietls.R
import com.privetix.lgwietls.adapter.pop.CanlenderAdapter
import com.privetix.lgwietls.utlis.CalenderUtil
import com.privetix.lgwietls.view.listener.onClickDialogListener
import java.util.Calendar

class MarkCalenderView : RelativeLayout {

    private var mYear: Int = 0
    private var mMonth: Int = 0
    private var mDay: Int = 0
    private var listener: onClickDialogListener? = null
    var isClickEnable: Boolean = false
    var mStartYear: Int = 0
    var mEndYear: Int = 0

    lateinit var signBean: List<TimeBean>

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {

        initView()
        isClickEnable = true
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.month_calender_view, this)
        val calender = Calendar.getInstance()
        mYear = calender.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so one is added to keep mMonth in the 1–12 range that
        // navigation and CalenderUtil use.
        mMonth = calender.get(Calendar.MONTH) + 1
        mDay = calender.get(Calendar.DAY_OF_MONTH)
        findViewById<ImageView>(R.id.mcvPre).setOnClickListener { showPreMonth() }
        findViewById<ImageView>(R.id.mcvNet).setOnClickListener { showNextMonth() }
        setCenterTv()
        // initRecycler must run before initData, because getTimeList ends by calling setList on
        // canlenderAdapter, which is lateinit and would throw if not yet assigned.
        initRecycler()
        initData()
    }


    private lateinit var canlenderAdapter: CanlenderAdapter
    private fun initRecycler() {
        canlenderAdapter = CanlenderAdapter()
        canlenderAdapter.setTime(mYear, mMonth, mDay)
        findViewById<RecyclerView>(R.id.canlenderRv)?.layoutManager = GridLayoutManager(context, 7)
        findViewById<RecyclerView>(R.id.canlenderRv)?.adapter = canlenderAdapter
        // Blank padding cells carry day -1, so the day > 0 check lets only real days become the
        // selection. The new day goes back to the adapter with the current year and month.
        canlenderAdapter.setOnItemClickListener { _, _, position ->
            if (isClickEnable && timeBeanList[position].day > 0) {
                mDay = timeBeanList[position].day
                canlenderAdapter.setTime(mYear, mMonth, mDay)
            }
        }
    }



    private lateinit var timeBeanList: MutableList<TimeBean>

    private fun initData() {
        timeBeanList = arrayListOf()
        getTimeList()

    }

    private fun getTimeList() {
        timeBeanList.clear()
        // getDaysInMonth must return at least one day, as the padding step reads timeBeanList[0].
        val daysInMonth = CalenderUtil.getDaysInMonth(mYear, mMonth)
        timeBeanList.addAll(daysInMonth)
        // 获取第一天'星期几'
        var space = 0
        // The padding count equals the first day's dayInWeek, and 0 gives no padding. For example,
        // a dayInWeek of 3 inserts three blank cells at index 0, ahead of day 1.
        space = when (timeBeanList[0].dayInWeek - 1) {
            -1 -> 0
            else -> timeBeanList[0].dayInWeek
        }
        // 添加空白日期组充当星期就位
        if (space > 0) {
            repeat(space) {
                timeBeanList.add(0, TimeBean(-1, -1, -1, -1, -1))
            }
        }
        // Once sign data has been supplied, each rebuilt month is re-marked against it before
        // display, so marks carry across navigation. Before that, the plain list is shown.
        if (this::signBean.isInitialized)
            setSignBeanData(signBean)
        else
            canlenderAdapter.setList(timeBeanList)


    }


    /**
     * 设置起止年份
     */
    fun setStartTime(mStartYear: Int, mEndYear: Int) {
        // Of the two, only mStartYear is read by this class, and any nonzero value switches month
        // navigation into single-year mode.
        this.mStartYear = mStartYear
        this.mEndYear = mEndYear
    }


    /** 下个月 */
    private fun showNextMonth() {
        // In single-year mode December is a stop: the click does nothing rather than roll into the
        // next year.
        if (mStartYear!=0) {
            // 限定年份时不跨年
            if (mMonth != 12) {
                ++mMonth
                setTimeUi()
            }
            return
        }
        // Without a start year, month 12 of year Y wraps to month 1 of year Y+1.
        if (mMonth == 12) {
            mMonth = 1
            ++mYear
        } else {
            ++mMonth
        }
        setTimeUi()
    }

    /** 上个月 */
    private fun showPreMonth() {
        // Likewise January is a stop in single-year mode, while without a start year January wraps
        // to December of the previous year.
        if (mStartYear!=0) {
            // 限定年份时不跨年
            if (mMonth != 1) {
                --mMonth
                setTimeUi()
            }
            return
        }

        if (mMonth == 1) {
            mMonth = 12
            --mYear
        } else {
            --mMonth
        }
        setTimeUi()
    }


    private fun setTimeUi() {
        getTimeList()
        setCenterTv()
    }

    private fun setCenterTv() {
        // The header shows only the month number, so the year change after wrapping is not visible
        // here.
        findViewById<TextView>(R.id.mcvMonth).text = "$mMonth 月"
    }


    /**
     * Sets isSign on each list entry whose year, month and day all equal some entry of data,
     * stopping at the first match for that entry, then gives the list to the adapter. The stored
     * data is reused by getTimeList on later month changes.
     */
    fun setSignBeanData(data: List<TimeBean>) {
        signBean = data
        timeBeanList.forEachIndexed { index, bean ->
            for (sign in signBean) {
                if (bean.year == sign.year && bean.month == sign.month && bean.day == sign.day) {
                    timeBeanList[index].isSign = true
                    break
                }
            }
        }
        canlenderAdapter.setList(timeBeanList)
    }





}
