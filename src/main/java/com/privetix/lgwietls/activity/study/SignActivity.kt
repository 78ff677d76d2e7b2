/*
 * Shows the user's daily check-in record and lets them check in and share it. getSignInfo fetches
 * the total count, today's status and the dates signed, then updates the button, the cover image
 * and the calendar. doSign posts a check-in, shows a success popup with the counter raised by one,
 * then fetches the record again. The share button in the toolbar renders the current count into an
 * image.
 */
package com.privetix.lgwietls.activity.study

import com.jeek.calendar.widget.calendar.CalendarUtils
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.LogUtil
import com.privetix.factory.data.IndexBean
import com.privetix.factory.data.SignBean
import com.privetix.factory.data.dialog.TimeBean
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwietls.helper.ShareImageHelper
import com.privetix.lgwietls.wedgit.ShareBean
import com.privetix.lgwietls.wedgit.SharePop
import com.privetix.lgwietls.wedgit.SignSuccessPop
import kotlinx.android.synthetic.main.activity_sign.*

import java.util.ArrayList
import java.util.Calendar

class SignActivity :BaseActivity<BaseContract.Presenter>(){

    /**
     * Count shown in the popup, the label and the share image; set from the server's total and
     * raised locally after a check-in.
     */
    var day=0

    /**
     * Reused across fetches; setSignUI clears it before refilling.
     */
    var datas:MutableList<TimeBean> =ArrayList()
    lateinit var sharePop:SharePop

    override fun initToolbar() {
        super.initToolbar()
        tv_title.text="打卡签到"
        setRightBtnIcon(R.mipmap.my_share_icon)
    }

    override fun getContentLayoutId(): Int {
     return  R.layout.activity_sign
    }

    override fun initWidget() {
        super.initWidget()

        getSignInfo()
        tvSign.setOnClickListener { doSign() }
        sign_canlenderRv.setClickEnable(false)
        // The same current year is passed as both arguments.
        sign_canlenderRv.setStartTime(Calendar.getInstance().get(Calendar.YEAR),Calendar.getInstance().get(Calendar.YEAR))

    }

    override fun rightClick() {
        super.rightClick()
    showSharePop()
    }

    private  fun doSign()
    {
        HttpUtil.doSign().subscribe(object :BaseObserver<IndexBean>(){
            override fun onSuccess(t: IndexBean?) {
              // If the server total was 4, the popup shows 5 before the refresh in onComplete
              // replaces it with the server's value.
              day++
                showPop()

            }

            override fun onError(e: Throwable) {
                super.onError(e)

            }

            override fun onComplete() {
                super.onComplete()
                // Refreshing here also disables the button once the server reports status 1.
                getSignInfo()
            }
        })
    }

    private fun getSignInfo()
    {
        showLoading()
        HttpUtil.getSignInfo().subscribe(object :BaseObserver<SignBean>(){
            override fun onSuccess(t: SignBean?) {
                if (t != null) {
                     day=t.data.total.toInt()

                    // Status 1 means already checked in today: the button is disabled, relabelled
                    // and the cover image switched; any other status leaves it tappable.
                    tvSign.isEnabled=t.status!=1
                    tvSign.text=if ( t.status==1) "已打卡" else "打卡"
                    if ( t.status==1)
                    ivSignCover.setImageResource(R.mipmap.icon_sign_cover_done)
                    setSignUI(t.data.detail)


                }
            }

            override fun onComplete() {
                super.onComplete()
                hideLoading()
            }
        })
    }

    fun setSignUI(data:List<SignBean.DataBean.DetailBean>)
    {
        // Cleared first so a refresh after checking in does not add each date twice.
        datas.clear()
        for (item in data)
        {
            var bean= TimeBean()
            bean.setSign(true)

            bean.setYear(CalendarUtils.getYear(item.date.toLong()))
            bean.setMonth(CalendarUtils.getMonth(item.date.toLong()))
            bean.setDay(CalendarUtils.getDayOfMonth(item.date.toLong()))
            LogUtil.logI("日历天",bean.year.toString())
            LogUtil.logI("日历天",bean.month.toString())
            LogUtil.logI("日历天",bean.day.toString())

            datas.add(bean)
        }

         sign_canlenderRv. setSignBeanData(datas)

        // Uses day as set by the latest fetch, since this runs right after day is assigned in
        // getSignInfo.
        tvSignDay.text="我已经连续打卡${day}天"

    }

    fun showPop()
    {
       var pop=SignSuccessPop(this)
         pop.setShowDay(day)
          pop.showPop()
    }

    private fun showSharePop()
    {
        sharePop= SharePop(this)
        var bean=ShareBean()
        bean.setShareType(1) //图片分享
        // A new popup is built on each tap, and the image is made from the current day count.
        bean.setBitmap(ShareImageHelper.loadBitmap(this,day))
        sharePop.setData(bean)
        sharePop.showPop()
    }
}
