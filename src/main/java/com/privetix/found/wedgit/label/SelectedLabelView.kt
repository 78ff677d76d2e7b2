/*
 * Shows a week-range label with previous-week and next-week arrows above a five-column grid of
 * selectable items. The label text is the key into mapShowTime for the shown week's day
 * timestamps. Each arrow click looks up the shown week, computes the adjacent seven days, shows
 * and stores the new range, and reports it through onChangeTime. countWeek tracks how many weeks
 * back from the starting week the view is, and it decides which arrow is enabled. Grid taps mark
 * the tapped item as selected and report its index through onPosition.
 */
package com.privetix.found.wedgit.label

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.privetix.common.utils.LGWToastUtils
import com.privetix.common.utils.TimeUtil
import com.privetix.found.R

/**
 * 标签选择
 */
class SelectedLabelView : RelativeLayout {
    val imgAdapter by lazy { SelectLabelAdapter() }

    var recyclerView: RecyclerView? = null
    var tvShowTime: TextView? = null

    //下一周，上一周
    var nextView: ImageView? = null
    var preView: ImageView? = null
    /**
     * Weeks stepped back from the initial range: 0 is the starting week, and previous clicks raise
     * it up to 52. For example, three previous clicks give 3, and three next clicks bring it back
     * to 0, which disables the next arrow.
     */
    var countWeek = 0
    /**
     * Receives grid taps and each new week range; with no listener set, both are skipped.
     */
    var mOnSelectPositionListener: OnSelectPositionListener? = null

    //保存0-52周开始时间和结束时间
    var mapShowTime = mutableMapOf<String, List<Long>>()

    //练习第一次时间
    var practiceFirstTime: Long = 0L

    constructor(context: Context?) : super(context) {
        val inflate =
            LayoutInflater.from(this.context).inflate(R.layout.layout_recyclerview_report, this)
        recyclerView = inflate.findViewById(R.id.recyclerView)
        val gridLayoutManager = GridLayoutManager(this.context, 5)
        recyclerView?.layoutManager = gridLayoutManager
        recyclerView?.adapter = imgAdapter
        // Stores the tapped index as the adapter's selection and redraws all items before the
        // listener is told.
        imgAdapter.setOnItemClickListener { _, _, position ->
            imgAdapter.selectIndex = position
            imgAdapter.notifyDataSetChanged()
            mOnSelectPositionListener?.onPosition(position)
        }
        tvShowTime = inflate.findViewById(R.id.tvShowTime)
        nextView = inflate.findViewById(R.id.ivNextWeek)
        preView = inflate.findViewById(R.id.ivPreWeek)
        // The view starts on the current range, so there is no later week to move to yet.
        nextView?.isEnabled = false
        // Must run before any arrow click, because each click finds the shown days by looking up
        // the label text in mapShowTime.
        initDay()

        addNext()
        addPre()

    }

    /**
     * Same setup as the one-argument constructor; this is the form used when the view is inflated
     * from XML.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val inflate =
            LayoutInflater.from(this.context).inflate(R.layout.layout_recyclerview_report, this)
        recyclerView = inflate.findViewById(R.id.recyclerView)
        val gridLayoutManager = GridLayoutManager(this.context, 5)
        recyclerView?.layoutManager = gridLayoutManager
        recyclerView?.adapter = imgAdapter
        imgAdapter.setOnItemClickListener { _, _, position ->
            imgAdapter.selectIndex = position
            imgAdapter.notifyDataSetChanged()
            mOnSelectPositionListener?.onPosition(position)
        }
        tvShowTime = inflate.findViewById(R.id.tvShowTime)
        nextView = inflate.findViewById(R.id.ivNextWeek)
        preView = inflate.findViewById(R.id.ivPreWeek)
        nextView?.isEnabled = false
        initDay()

        addNext()
        addPre()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflate =
            LayoutInflater.from(this.context).inflate(R.layout.layout_recyclerview_report, this)
        recyclerView = inflate.findViewById(R.id.recyclerView)
        val gridLayoutManager = GridLayoutManager(this.context, 5)
        recyclerView?.layoutManager = gridLayoutManager
        recyclerView?.adapter = imgAdapter
        imgAdapter.setOnItemClickListener { _, _, position ->
            imgAdapter.selectIndex = position
            imgAdapter.notifyDataSetChanged()
            mOnSelectPositionListener?.onPosition(position)
        }
        tvShowTime = inflate.findViewById(R.id.tvShowTime)
        nextView = inflate.findViewById(R.id.ivNextWeek)
        preView = inflate.findViewById(R.id.ivPreWeek)
        nextView?.isEnabled = false
        initDay()
        addNext()
        addPre()
    }


    private fun addNext() {
        nextView?.setOnClickListener {
            countWeek--
            preView?.isEnabled = true
            LGWToastUtils.showShort("下一周")
            mapShowTime[tvShowTime?.text.toString()]?.let { longKey ->
                val next7Days = CalenderUtil.getNext7Days(longKey[longKey.size - 1])
                val s =
                    TimeUtil.longToString(next7Days[0], TimeUtil.MM_DD_DOT).toString() + "-" + TimeUtil.longToString(next7Days[next7Days.size - 1], TimeUtil.MM_DD_DOT)
                tvShowTime?.text = s
                // Each visited range is stored under its label text, so entries accumulate and a
                // revisited range overwrites its own key.
                mapShowTime[s] = next7Days
                mOnSelectPositionListener?.onChangeTime(next7Days)
            }
            // Back at the starting week, so moving forward again is blocked.
            if (countWeek == 0) {
                nextView?.isEnabled = false
            }
        }
    }

    private fun addPre() {
        preView?.setOnClickListener {
            LGWToastUtils.showShort("上一周")
            countWeek++
            nextView?.isEnabled = true
            mapShowTime[tvShowTime?.text.toString()]?.let { longKey ->
                val pre7Days = CalenderUtil.getPre7Days(longKey[0])
                val s =
                    TimeUtil.longToString(pre7Days[0], TimeUtil.MM_DD_DOT).toString() + "-" + TimeUtil.longToString(pre7Days[pre7Days.size - 1], TimeUtil.MM_DD_DOT)
                tvShowTime?.text = s
                mapShowTime[s] = pre7Days
                mOnSelectPositionListener?.onChangeTime(pre7Days)
                //如果上一周的结束时间不晚于首次练习时间，不可以再点上一周
                if (pre7Days[pre7Days.size - 1] / 1000 <= practiceFirstTime) {
                    // The end timestamp is divided by 1000 before the comparison, so
                    // practiceFirstTime must be on that divided scale.
                    preView?.isEnabled = false
                }
            }
            // Caps browsing at 52 weeks back from the starting week.
            if (countWeek >= 52) {
                preView?.isEnabled = false
            }
        }
    }

    /**
     * 初始化日期
     */
    fun initDay() {
        //最近一周
        val next7Days = CalenderUtil.getNext7Days()
        val s =
            TimeUtil.longToString(next7Days[0], TimeUtil.MM_DD_DOT).toString() + "-" + TimeUtil.longToString(next7Days[next7Days.size - 1], TimeUtil.MM_DD_DOT)
        tvShowTime?.text = s
        // Seeds the map with the starting range so the first arrow click can find it.
        mapShowTime[s] = next7Days
    }


    /**
     * Replaces the grid items with the given labels and does not change the selection index set by
     * taps.
     */
    fun setData(data: MutableList<String>) {
        imgAdapter.setList(data)
    }

    interface OnSelectPositionListener {
        fun onPosition(position: Int)

        /**
         * Receives the new week's timestamps, with the first day at index 0 and the last day at
         * the end.
         */
        fun onChangeTime(timeList: List<Long>)
    }
}
