/*
 * Renders each purchased course row with its cover, order number and creation time, name, price
 * and validity range, then decides which of the video, live and expired markers show. The expiry
 * check runs last, so it overrides the visibility set from video and livesdkid.
 */
package com.privetix.usrcenter.mycourse.adpter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.common.utils.TimeUtil
import com.privetix.common.utils.glide.GlideUtil
import com.privetix.usrcenter.R
import com.privetix.usrcenter.model.CourseModel

class VideoCourseAdapter : QuikRecyclerAdapter<CourseModel>(R.layout.layout_video_course) {

    override fun convert(holder: BaseViewHolder, item: CourseModel) {
        // A missing course or image yields the bare host prefix as the cover URL.
        GlideUtil.loadWithDefault("https://media.example${item.course?.image ?: ""}", holder.getView(R.id.course_cover))
        holder.setText(R.id.course_order_num_time, "订单号：${item.orderNumber} ${TimeUtil.stringToHHMMDDHHMM(item.createTime)}")
        holder.setText(R.id.course_name, item.contentName)
        holder.setText(R.id.course_price, "￥${item.payable}")

        holder.setText(R.id.course_limit_time, "有效期${TimeUtil.stringToHHMMDDHHMM(item.startTime)}至${TimeUtil.stringToHHMMDDHHMM(item.endTime)}")

        holder.setGone(R.id.course_video, item.video == null || item.video.isEmpty())
        holder.setGone(R.id.course_live, item.livesdkid == null)
        // The expired marker starts hidden on every bind, because a recycled holder may still
        // carry the previous row's state.
        holder.setGone(R.id.course_expired, true)

        try {
            // expireTime is a Unix timestamp in seconds
            if (System.currentTimeMillis() / 1000 > item.expireTime.toLong()) {
                holder.setGone(R.id.course_video, true)

                holder.setGone(R.id.course_live, true)

                holder.setGone(R.id.course_expired, false)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
