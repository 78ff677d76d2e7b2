/*
 * Shows a centered check-in success popup with the consecutive and total day counts and today's
 * date, plus two image-share buttons. Callers set the counts with setShowDay and then call
 * showPop, and init writes them into the views. A share tap builds a bitmap and posts a delayed
 * task on a text view. That task shares the image and closes the popup, and any earlier close
 * cancels a task that is still waiting.
 */
package com.privetix.lgwietls.wedgit

import android.content.Context
import android.icu.util.Calendar
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.privetix.common.share.ShareBean
import com.privetix.common.share.ShareProxy
import com.privetix.common.utils.LGWToastUtils
import com.privetix.lgwietls.R
import com.privetix.lgwietls.helper.ShareImageHelper
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SignSuccessPop(context: Context) : CenterPopupView(context) {

    var day = 0 // 连续打卡天数
    var allDay = 0 // 累计打卡天数

    lateinit var shareBean: ShareBean
    /**
     * Holds the delayed share task posted on tvPopSignDayL so a new tap or a dismiss can remove
     * it; it is null when nothing is waiting.
     */
    private var pendingShare: Runnable? = null
    var tvPopSignDayL: TextView? = null
    var tvPopSignDayA: TextView? = null
    var tvPopSignDate: TextView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.pop_layout_sign

    }

    override fun onCreate() {
        super.onCreate()
        tvPopSignDayL = findViewById(R.id.tvPopSignDayL)
        tvPopSignDayA = findViewById(R.id.tvPopSignDayA)
        findViewById<ImageView>(R.id.ivSignPopClose).setOnClickListener { dismiss() }
        findViewById<ImageView>(R.id.ivSignShareWechat).setOnClickListener { dealShareWXFlag(0) }
        findViewById<ImageView>(R.id.ivSignShareWechatPeng).setOnClickListener { dealShareWXFlag(1) }

        tvPopSignDate = findViewById(R.id.tvPopSignDate)
    }

    // Every close (button, back key, finished share) drops a share still waiting.
    override fun dismiss() {
        cancelPendingShare()
        super.dismiss()
    }

    private fun cancelPendingShare() {
        // Callbacks must be removed through the same view they were posted on; if that view is
        // null nothing was posted, so clearing the field is enough.
        pendingShare?.let { tvPopSignDayL?.removeCallbacks(it) }
        pendingShare = null
    }

    /**
     * weChat is passed unchanged to shareToWXImg, and the two buttons pass 0 and 1. Cancelling
     * first stops repeated taps from queuing several shares.
     */
    private fun dealShareWXFlag(weChat: Int) {
        cancelPendingShare()
        shareBean = ShareBean()
        shareBean.shareType = 1
        shareBean.bitmap = ShareImageHelper.loadBitmap(context, day, allDay)

        LGWToastUtils.showShort("正在处理图片")
        val share = Runnable {
            // The field is cleared before dismiss so cancelPendingShare does not try to remove the
            // task that is already running.
            pendingShare = null
            ShareProxy.getInstance().shareToWXImg(shareBean.bitmap, weChat)
            dismiss()
        }
        pendingShare = share
        // If tvPopSignDayL is null the task is never posted and no share happens.
        tvPopSignDayL?.postDelayed(share, 2000) //延迟两秒 再分享


    }

    override fun init() {
        super.init()

        // Each counter shows its number in bold at 24dp, followed by the label on a second line,
        // so a day of 7 reads as a large 7 and then the label.
        SpanUtils.with(tvPopSignDayL).append(day.toString()).setBold()
            .setFontSize(SizeUtils.dp2px(24F)).append("天\n连续打卡天数").create()
        SpanUtils.with(tvPopSignDayA).append(allDay.toString())
            .setBold().setFontSize(SizeUtils.dp2px(24F))
            .append("天\n累计打卡天数").create()
        // Joins the day of month, a slash, the English short month name and a period.
        tvPopSignDate?.text =
            "${Calendar.getInstance()[Calendar.DAY_OF_MONTH]}/" + SimpleDateFormat(
                "MMM",
                Locale.ENGLISH
            ).format(Date()) + "."

    }

    /**
     * 设置天数
     */
    fun setShowDay(day: Int, allDay: Int) {
        this.day = day
        this.allDay = allDay

    }


    fun showPop() {
        // Touching outside does not close it, so it closes only through dismiss.
        XPopup.Builder(context).dismissOnTouchOutside(false).asCustom(this).show()

    }

}
