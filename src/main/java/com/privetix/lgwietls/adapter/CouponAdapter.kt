/*
 * Binds coupon items into a recycler row: validity text, background image, title and tip text by
 * type, and a tap-to-expand tip panel. Each bind picks the background from the item's flag and
 * from judgeIsDeprecated, which treats a coupon as expired thirty days after its createTime in
 * seconds.
 */
package com.privetix.lgwietls.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.common.utils.TimeUtil
import com.privetix.factory.data.MarVoucherData
import com.privetix.lgwietls.R
import com.privetix.lgwietls.eventstatistics.mobCouponSeMsgClick

class CouponAdapter : QuikRecyclerAdapter<MarVoucherData>(R.layout.item_coupon_layout) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: MarVoucherData?) {

        val tipTv = helper?.getView<TextView>(R.id.tipTv)

        //右边的箭头
        val showMoreIv = helper?.getView<ImageView>(R.id.showMoreIv)

        //背景图
        val contentImg = helper?.getView<ImageView>(R.id.itemSrc)


        val llShowMore = helper?.getView<LinearLayout>(R.id.showMoreLL)

        val endTime = helper?.getView<TextView>(R.id.endTime)

        val titleTv = helper?.getView<TextView>(R.id.title)

        //有效期
        endTime?.text = "有效期至${TimeUtil.getDayAfterSomeDays(item?.createTime, 30)}"

        // Only flag 0 coupons still inside the thirty-day window get the active background. Any
        // other flag, or an expired coupon, gets the other image and also fires the statistics
        // call once per bind.
        if (item != null) {
            if (item.flag == 0 && !judgeIsDeprecated(item.createTime)) {
                contentImg?.setImageResource(R.mipmap.dis_pic)
            } else {
                mobCouponSeMsgClick()
                contentImg?.setImageResource(R.mipmap.dis_no_xx)
            }
        }

        // Types 3 and 4 set the title and tip text; other types leave these views unchanged.
        if (item!!.type == 3) {
            titleTv?.text = "写作点评使用券"
            tipTv?.text = context.getString(R.string.coupon_item_write)
        } else if (item.type == 4) {
            titleTv?.text = "口语点评使用券"
            tipTv?.text = context.getString(R.string.coupon_item_spoken)
        }

        // Tapping the row switches the tip between GONE and VISIBLE and swaps the arrow image to
        // match.
        llShowMore?.setOnClickListener {
            if (tipTv != null) {
                if (tipTv.visibility == View.GONE) {
                    tipTv.visibility = View.VISIBLE
                    showMoreIv?.setImageResource(R.mipmap.dis_up)

                } else {
                    tipTv.visibility = View.GONE
                    showMoreIv?.setImageResource(R.mipmap.dis_down)
                }
            } else {
                showMoreIv?.setImageResource(R.mipmap.dis_down)
            }
        }
    }

    /**
     * 如果超过30天就为失效券
     * @param time String
     * @return Boolean
     */
    fun judgeIsDeprecated(time: String): Boolean {
        // Example: time "1000" gives (1000 + 2592000) * 1000 = 2593000000 ms, so the coupon counts
        // as expired once now passes that. A string that fails toLong falls through to return
        // true, so unparsable times count as expired.
        try {
            val stamp = 30 * 24 * 60 * 60L
            val nowTime = System.currentTimeMillis()
            val createTime = (time.toLong() + stamp) * 1000L
            val subTime = createTime - nowTime
            return subTime < 0L
        } catch (e: Exception) {

        }
        return true
    }
}
