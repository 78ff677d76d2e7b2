/*
 * Shows the user's vouchers in a list screen built on BaseListActivity, with a title-bar action
 * that records a statistics event and opens a WeChat mini program. The base class asks bindData
 * for each page, but only page 1 calls the server. judgeIsDeprecated counts a voucher as expired
 * 30 days after its creation timestamp.
 */
package com.privetix.lgwietls.activity.study

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.common.helper.AppHelper
import com.privetix.factory.data.MarVoucherData
import com.privetix.factory.net.HttpUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.adapter.CouponAdapter
import com.privetix.lgwietls.base.BaseListActivity
import com.privetix.lgwietls.eventstatistics.mobCouponDetailUserClick
import io.reactivex.Observable

/**
 * 优惠券列表
 */
class CouponActivity : BaseListActivity<MarVoucherData>() {
    companion object {
        fun start(c: Context) {
            c.startActivity(Intent(c, CouponActivity::class.java))
        }
    }

    override fun initWidget() {
        super.initWidget()
        tv_title.text = "优惠券"
        tv_right.text = "去使用"
    }

    override fun rightClick() {
        super.rightClick()
        mobCouponDetailUserClick()
        AppHelper.goToWeChatProgram(this)
    }

    override fun getBaseAdapter(): QuikRecyclerAdapter<MarVoucherData> = CouponAdapter()

    override fun getLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(this)

    /**
     * Page 1 unwraps the response's data list, which may be null, and any other page emits an
     * empty list, so the list holds at most one response's vouchers.
     */
    override fun bindData(page: Int): Observable<List<MarVoucherData>> {
        val observable = if (page == 1) {
            HttpUtil.getUserMarkVoucher().map {
                checkUse(it.data)
                it.data
            }
        } else {
            Observable.create<List<MarVoucherData>> { list -> list.onNext(ArrayList<MarVoucherData>()) }
        }
        return observable
    }

    /**
     * 优惠券领取后失效时间30天
     */
    private fun checkUse(data: List<MarVoucherData>?) {
        data?.let {
            for (marVoucherData in data) {
                if (judgeIsDeprecated(marVoucherData.createTime).not()) {
                    if (marVoucherData.flag != 0) {
                        continue
                    }
                    return
                }
            }
        }
    }


    /**
     * Reloads the list through the base class each time the screen resumes, such as after
     * returning from the mini program.
     */
    override fun onResume() {
        super.onResume()
        setBaseListRefresh()
    }

    fun setRightTvEnable(status: Boolean) {
        if (status) {
            tv_right.isEnabled = true
            tv_right.setTextColor(resources.getColor(R.color.font_black_222222))
        } else {
            tv_right.isEnabled = false
            tv_right.setTextColor(resources.getColor(R.color.gray_888888))
        }
    }

    /**
     * 判断优惠券是否过期
     */
    fun judgeIsDeprecated(time: String): Boolean {
        // createTime is read as epoch seconds; 2592000 seconds is 30 days, and the sum is scaled
        // to milliseconds to compare with the clock, so "1000" gives 2593000000 ms, long past, and
        // returns true.
        try {
            val date = time.toLong()
            val startTime = (date + 2592000) * 1000
            return (startTime - System.currentTimeMillis()) < 0
        } catch (e: Exception) {

        }
        // A non-numeric or empty time throws in toLong and counts as expired.
        return true
    }
}
