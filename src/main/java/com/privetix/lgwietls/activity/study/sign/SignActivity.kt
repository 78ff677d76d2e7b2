/*
 * Runs the daily sign-in screen. On start it sends one sign request. The response fills a calendar
 * of signed days, the consecutive and total counters, and a seven-slot gift strip. The field day
 * holds the consecutive count, and datas collects every signed date; both feed the popups and the
 * share image, so they must be set before those are shown. When the response status is 1, a reward
 * popup appears if today's start is in the marked list; otherwise a success popup appears.
 */
package com.privetix.lgwietls.activity.study.sign

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.jeek.calendar.widget.calendar.CalendarUtils
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.share.ShareBean
import com.privetix.common.share.SharePop
import com.privetix.common.utils.LogUtil
import com.privetix.common.utils.TimeUtil
import com.privetix.factory.data.SignBean
import com.privetix.factory.data.dialog.TimeBean
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.activity.study.pop.SignRewardPop
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwietls.eventstatistics.mobSignResultFail
import com.privetix.lgwietls.eventstatistics.mobSignResultOk
import com.privetix.lgwietls.helper.ShareImageHelper
import com.privetix.lgwietls.view.MarkCalenderView
import com.privetix.lgwietls.wedgit.SignSuccessPop

import kotlinx.android.synthetic.main.activity_sign.*

import java.util.Arrays
import java.util.Calendar

class SignActivity : BaseActivity<BaseContract.Presenter>() {
    /**
     * Consecutive sign-in days, taken from data.total; it stays zero until the sign response
     * arrives.
     */
    var day = 0
    lateinit var sharePop: SharePop
    val mAdapter: SignGiftAdapter by lazy { SignGiftAdapter() }
    /**
     * Signed dates appended by setSignUI; its size is passed as the signed-day count to the popups
     * and the share image.
     */
    var datas = mutableListOf<TimeBean>()

    override fun initWidget() {
        super.initWidget()
        toolbar.setNavigationIcon(R.drawable.vector_drawable_white_left)
        toolbar.setNavigationOnClickListener { finish() }
        addClickEvent()
        doSign()
    }

    private fun addClickEvent() {
        // The calendar is only for display, so taps on it are turned off.
        sign_canlenderRv.isClickEnable = false
        sign_canlenderRv.setStartTime(Calendar.getInstance().get(Calendar.YEAR),
            Calendar.getInstance().get(Calendar.YEAR))

        ivSignRight.setOnClickListener { showSharePop() }
        tvSeeReward.setOnClickListener { show(this@SignActivity, RewardListActivity::class.java) }
    }

    /**
     * 打卡
     */
    private fun doSign() {
        HttpUtil.doSign().subscribe(object : BaseObserver<SignBean>() {
            override fun onSuccess(t: SignBean?) {
                t?.let {
                    // Code 1 only fires the success statistics event; the UI below is filled for
                    // any non-null response.
                    if (t.code == 1) {
                        //打卡
                        this@SignActivity.mobSignResultOk()
                    }
                    // day must be set before setSignUI, which prints it and passes it to the gift
                    // strip through setSignStatus.
                    day = t.data.total.toInt()
                    setSignUI(t.data.detail)
                    setTotalUI(t.data.signDays)
                    if (t.status == 1) {
                        // Today's start comes in milliseconds, so dividing by 1000 lets it be
                        // compared in seconds against the marked entries.
                        if (t.data.mark.contains((TimeUtil.getOneDayStart() / 1000).toInt())) {
                            showRewardPop()
                        } else showPop()
                    }
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                e.message?.let { this@SignActivity.mobSignResultFail(it) }
            }

            override fun onComplete() {
                super.onComplete()
            }

        })
    }

    private fun setTotalUI(days: Int) {
        SpanUtils.with(tvSignDayAll)
            .append("累计打卡\n")
            .append(days.toString()).setFontSize(SizeUtils.dp2px(30f)).setBold()
            .append(" 天")
            .create()
    }

    /**
     * 设置日历背景
     */
    fun setSignUI(data: List<SignBean.DataBean.DetailBean>) {
        // Each detail date becomes a signed TimeBean appended to datas, which is not cleared
        // first.
        data.forEach { bean ->
            val timeBean = TimeBean().apply {
                sign = true
                year = CalendarUtils.getYear(bean.date.toLong())
                month = CalendarUtils.getMonth(bean.date.toLong())
                day = CalendarUtils.getDayOfMonth(bean.date.toLong())
                LogUtil.logI("日历天", year.toString())
                LogUtil.logI("日历天", month.toString())
                LogUtil.logI("日历天", day.toString())
            }
            datas.add(timeBean)
        }

        sign_canlenderRv.setSignBeanData(datas)
        SpanUtils.with(tvSignDay)
            .append("连续打卡\n")
            .append(day.toString()).setFontSize(SizeUtils.dp2px(30f)).setBold()
            .append(" 天")
            .create()

        setSignStatus()
    }

    fun showRewardPop() {
        SignRewardPop(this).showPop()
    }

    fun showPop() {
        // Passes the consecutive count and the number of signed dates.
        val pop = SignSuccessPop(this)
        pop.setShowDay(day, datas.size)
        pop.showPop()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_sign
    }

    override fun getToolBarLayoutId(): Int {
        return 0
    }

    private fun showSharePop() {
        sharePop = SharePop(this)
        val bean = ShareBean()
        bean.shareType = 1
        bean.bitmap = ShareImageHelper.loadBitmap(this, day, datas.size)
        sharePop.setData(bean)
        sharePop.showPop()

    }

    private fun setSignStatus() {
        val manager = GridLayoutManager(this, 7)
        recyclerViewStatus.layoutManager = manager
        recyclerViewStatus.adapter = mAdapter
        // Seven fixed labels, one per day; continuityDay is assigned after the list, so its setter
        // redraws the rows with the current count.
        mAdapter.setList(Arrays.asList("1", "2", "3", "4", "5", "6", "7"))
        mAdapter.continuityDay = day
    }

}
