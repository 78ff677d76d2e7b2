/*
 * Binds one video row in a course detail list: a 1-based numbered title, a cover image, a playback
 * status and a price tag. The playback status picks between a pause icon and a coloured status
 * label. The price tag puts the free check ahead of the purchased check. Each bind sets every view
 * it touches, so a recycled row keeps nothing from its previous item.
 */
package com.privetix.mvvm.app.course.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.utils.glide.GlideUtil
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.home.studyhome.model.Video
import com.privetix.mvvm.app.home.studyhome.model.VIDEO_PLAY_FREE_END
import com.privetix.mvvm.app.home.studyhome.model.VIDEO_PLAY_NORMAL
import com.privetix.mvvm.app.home.studyhome.model.VIDEO_PLAY_PAUSE
import com.privetix.mvvm.app.home.studyhome.model.VIDEO_PLAY_PLAYING

class CourseDetailVideoAdapter :
    BaseQuickAdapter<Video, BaseViewHolder>(R.layout.item_video_list) {

    override fun convert(holder: BaseViewHolder, item: Video) {
        // The title adds the row's 1-based position: adapter position 0 with name "Intro" shows
        // "Intro(1)".
        holder.setText(
            R.id.video_title, "${item.name}(${holder.adapterPosition + 1})"
        )

        // Glide is only called for a non-empty image. Otherwise the cover shows the placeholder.
        if (!TextUtils.isEmpty(item.image)) {
            GlideUtil.load(item.image, holder.getView(R.id.video_cover))
        } else {
            // Glide's clear cancels any load still pending on this recycled view, so an older
            // cover cannot arrive later and replace the placeholder.
            val cover = holder.getView<ImageView>(R.id.video_cover)
            Glide.with(cover).clear(cover)
            cover.setImageResource(R.drawable.shape_image_placeholder)
        }

        val tvStatus = holder.getView<TextView>(R.id.video_status)
        // Only the not-yet-played state shows the pause icon and hides the label. The other four
        // branches hide the icon and show the label with its own text and background.
        if (item.platStatus == VIDEO_PLAY_NORMAL) {//暂时没有播放
            holder.setGone(R.id.video_pause, false)
            holder.setGone(R.id.video_status, true)
        } else if (item.platStatus == VIDEO_PLAY_PLAYING) {//播放中
            holder.setGone(R.id.video_pause, true)
            holder.setGone(R.id.video_status, false)
            tvStatus.setBackgroundResource(R.drawable.shape_big_corner_purple_bg)
            tvStatus.text = "播放中"
        } else if (item.platStatus == VIDEO_PLAY_PAUSE) {//已暂停
            holder.setGone(R.id.video_pause, true)
            holder.setGone(R.id.video_status, false)
            tvStatus.setBackgroundResource(R.drawable.shape_big_corner_purple_bg)
            tvStatus.text = "已暂停"
        } else if (item.platStatus == VIDEO_PLAY_FREE_END) {//试看结束
            holder.setGone(R.id.video_pause, true)
            holder.setGone(R.id.video_status, false)
            tvStatus.setBackgroundResource(R.drawable.shape_big_corner_grey_enable_bg)
            tvStatus.text = "试看结束"
        } else {//已播放
            holder.setGone(R.id.video_pause, true)
            holder.setGone(R.id.video_status, false)
            tvStatus.setBackgroundResource(R.drawable.shape_big_corner_grey_enable_bg)
            tvStatus.text = "已播放"
        }

        val buyStatus = holder.getView<TextView>(R.id.view_buy_status)

        // Free wins over purchased: an item with integral 0 and isPay 1 still shows "免费" (free).
        // Only a non-free item with isPay 1 shows "已购买" (purchased); the rest show "付费" (paid).
        if (item.free == 1 || item.integral == 0) {
            //免费
            buyStatus.text = "免费"
            buyStatus.setBackgroundResource(R.drawable.shape_video_tag_free)
        } else if (item.isPay == 1) {
            buyStatus.text = "已购买"
            buyStatus.setBackgroundResource(R.drawable.shape_video_tag_buy)
        } else {
            buyStatus.text = "付费"
            buyStatus.setBackgroundResource(R.drawable.shape_video_tag_unbuy)
        }


    }
}
