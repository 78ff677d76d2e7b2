/*
 * Bottom popup that lets the user pick a month of a given year, then reports the chosen month
 * number from 1 to 12 through callBack and closes. setYear must be called before the content is
 * built, because initPopupContent parses the year from it. showPop builds the popup once and
 * reuses it on later calls.
 */
package com.privetix.lgwietls.activity.login.pop

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.TimeUtils
import com.privetix.lgwietls.R
import com.privetix.lgwietls.activity.login.adapter.FillInfoChooseTimeAdapter
import com.privetix.lgwietls.callback.OnNormalCallBack
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView

class FillInfoChooseTimePop(context: Context, val callBack: OnNormalCallBack<Int>) :
    BottomPopupView(context) {
    /**
     * Holds the handle from the first showPop; later calls show this popup again instead of
     * building a new one.
     */
    var show: BasePopupView? = null
    private var year = ""
    private var adapter = FillInfoChooseTimeAdapter()

    override fun getImplLayoutId(): Int {
        return R.layout.pop_fill_info_choose_time
    }

    fun showPop() {
        if (show != null) {
            show()
        } else {
            show = XPopup.Builder(context)
                .autoOpenSoftInput(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(this)
                .show()
        }
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.tv_year).text = year
        findViewById<RecyclerView>(R.id.recycler).layoutManager =
            GridLayoutManager(context, 4)
        findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        // nowMonth is 0 for later years and 13 for earlier ones, just outside 1 to 12 on either
        // side; for the current year it is the current month, so "07" gives 7.
        when {
            // Takes the digits before 年 and compares them with the current year, so "2030年" gives
            // 2030; an empty or non-numeric year throws here.
            year.split("年")[0].toInt() > TimeUtils.millis2String(TimeUtils.getNowMills(), "yyyy").toInt() -> {
                // 未来年份
                adapter.nowMonth = 0
            }
            year.split("年")[0].toInt() < TimeUtils.millis2String(TimeUtils.getNowMills(), "yyyy").toInt() -> {
                // 过去年份
                adapter.nowMonth = 13
            }
            else -> {
                // 当前年份 取当前月份
                adapter.nowMonth = TimeUtils.millis2String(TimeUtils.getNowMills(), "MM").toInt()
            }
        }
        // The months are listed 1 to 12 in order, so position + 1 in the click handler is the
        // month number; position 6 gives 7.
        adapter.setNewInstance(mutableListOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12))
        // Only taps on an item's tv_title view reach the child click listener.
        adapter.addChildClickViewIds(R.id.tv_title)
        adapter.setOnItemChildClickListener { _, _, position ->
            callBack.onSuccess(position + 1)
            dismiss()
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }

    fun setYear(year: String): FillInfoChooseTimePop {
        this.year = year
        return this
    }

}
