/*
 * Shows departure-time options as wrapping chips and destinations in a three-column grid, each
 * list backed by its own adapter that tracks a selected key. Item clicks write outTime or
 * outCountry and then call setBtnType, which reports true to btnEnabledListener once the choice is
 * complete; setBtnType only ever reports true. getInstance presets both fields before the view
 * exists, and initRecycle reapplies them as selected keys after loading the lists. clearData
 * resets both fields and reloads the time list, which discards any year-month label written into
 * it.
 */
package com.privetix.lgwietls.activity.login.fragment.info

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.lgwietls.R
import com.privetix.lgwietls.activity.login.adapter.FillInfoAdapter
import com.privetix.lgwietls.activity.login.adapter.FillInfoTimeAdapter
import com.privetix.lgwietls.activity.login.pop.FillInfoChooseTimePop
import com.privetix.lgwietls.base.BaseFragment
import com.privetix.lgwietls.callback.OnNormalCallBack

import java.util.Calendar

/**
 * Picks a departure time and a destination. btnEnabledListener is told once both have a value,
 * or once the time is "不准备出国", which needs no destination.
 */
class OutCountryAndTimeFragment : BaseFragment<BaseContract.Presenter>() {

    /**
     * Empty means nothing chosen; after a month is picked it holds "<year>年<month>月".
     */
    var outTime: String = ""
    var outCountry: String = ""

    private val outTimeAdapter = FillInfoTimeAdapter()

    private val outCountryAdapter = FillInfoAdapter()

    override fun initWidget(root: View) {
        super.initWidget(root)
        initRecycle()
    }

    private fun initRecycle() {
        val layoutManager = FlexboxLayoutManager(requireContext())
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.justifyContent = JustifyContent.FLEX_START
        view?.findViewById<RecyclerView>(R.id.recycler_out_time)!!.layoutManager = layoutManager
        view?.findViewById<RecyclerView>(R.id.recycler_out_time)!!.adapter = outTimeAdapter

        view?.findViewById<RecyclerView>(R.id.recycler_out_country)!!.layoutManager = GridLayoutManager(requireContext(), 3)
        view?.findViewById<RecyclerView>(R.id.recycler_out_country)!!.adapter = outCountryAdapter

        //初始化出国时间
        outTimeAdapter.setOnItemClickListener { adapter, _, position ->
            val key: String = adapter.data[position] as String
            // Every click shows the country section first; only the "不准备出国" branch hides it again.
            view?.findViewById<LinearLayout>(R.id.layout_out_country)!!.visibility = View.VISIBLE
            when {
                // "以后" matches the "<year>年及以后" entry and "确定" matches "没确定"; neither entry asks
                // for a month.
                key.contains("以后") || key.contains("确定") -> {
                    outTimeAdapter.setSelectKey(key)
                    outTime = key
                    setBtnType()
                }
                key.contains("不准备出国") -> {
                    outTimeAdapter.setSelectKey(key)
                    outTime = key
                    setBtnType()
                    view?.findViewById<LinearLayout>(R.id.layout_out_country)!!.visibility = View.GONE
                }
                else -> {
                    // Keeps the text before "年". A label already rewritten to "<year>年<month>月"
                    // yields the same year, so clicking it again reopens the month picker.
                    val preKey = key.split("年")[0]
                    requireContext().let {
                        FillInfoChooseTimePop(it, object : OnNormalCallBack<Int> {
                            override fun onSuccess(t: Int) {
                                val monthKey = "${preKey}年${t}月"
                                // Overwrites the list entry in place, so the chip shows the chosen
                                // month and the new text becomes the selected key.
                                outTimeAdapter.data[position] = monthKey
                                outTime = monthKey
                                outTimeAdapter.setSelectKey(outTime)
                                setBtnType()
                            }

                            // Cancelling leaves outTime and the current selection unchanged.
                            override fun onFail() {

                            }
                        }).setYear(preKey).showPop()
                    }
                }
            }
        }

        //初始化出国国家
        outCountryAdapter.setOnItemClickListener { adapter, _, position ->
            val key: String = adapter.data[position] as String
            outCountryAdapter.selectKey = key
            outCountry = key
            setBtnType()
        }

        // The lists are loaded after the listeners are set. The two lines that follow then restore
        // any values preset through getInstance.
        outTimeAdapter.setNewInstance(getOutTimeData())
        outCountryAdapter.setNewInstance(getOutCountryData())


        outTimeAdapter.setSelectKey(outTime)
        outCountryAdapter.selectKey = outCountry

    }

    private fun getOutTimeData(): MutableList<String> {
        val timeDate = mutableListOf<String>()
        // The labels follow the current calendar year when the list is built, e.g. year Y gives
        // "Y年", "Y+1年", "Y+2年及以后".
        val nowYear = Calendar.getInstance()[Calendar.YEAR]
        timeDate.add("${nowYear}年")
        timeDate.add("${nowYear + 1}年")
        timeDate.add("${nowYear + 2}年及以后")
        timeDate.add("没确定")
        timeDate.add("不准备出国")
        return timeDate
    }

    private fun getOutCountryData(): MutableList<String> {
        return mutableListOf(
                "英国",
                "澳洲",
                "香港",
                "美国",
                "加拿大",
                "新西兰",
                "新加坡"
        )
    }

    var btnEnabledListener: OnNormalCallBack<Boolean>? = null

    private fun setBtnType() {
        // A time is always required; an empty country is allowed only when the time says the user
        // will not go abroad.
        if (outTime.isEmpty()) {
            return
        }
        if (outCountry.isEmpty() && !outTime.contains("不准备出国")) {
            return
        }
        btnEnabledListener?.onSuccess(true)
    }

    fun clearData() {
        outTime = ""
        outCountry = ""

        // Reloading drops month labels written in by the picker. The country list is not reloaded;
        // only its selection is cleared, and btnEnabledListener is not told.
        outTimeAdapter.setNewInstance(getOutTimeData())
        outTimeAdapter.setSelectKey(outTime)
        //初始化出国国家
        outCountryAdapter.selectKey = outCountry
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_out_country_and_time
    }

    companion object {
        /**
         * The fields are set before the view is created, and initRecycle then shows them as
         * selected.
         */
        fun getInstance(outTime: String, outCountry: String): OutCountryAndTimeFragment {
            return OutCountryAndTimeFragment().apply {
                this.outTime = outTime
                this.outCountry = outCountry
            }
        }
    }
}
