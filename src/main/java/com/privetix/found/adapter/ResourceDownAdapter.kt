/*
 * Binds each DownData item to a resource row: cover, title, a combined subject-and-label line, and
 * the download count.
 */
package com.privetix.found.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.common.utils.glide.GlideUtil
import com.privetix.found.R
import com.privetix.found.bean.DownData

/**
 * Downloadable study materials: cover, title, subject and label, and how often each was
 * downloaded.
 */
class ResourceDownAdapter : QuikRecyclerAdapter<DownData>(R.layout.item_resource_down) {

    override fun convert(holder: BaseViewHolder, item: DownData) {
        GlideUtil.load(item.cover_image, holder.getView(R.id.iv_resource_cover), R.mipmap.icon_subject_default)
        holder.setText(R.id.tv_resource_title, item.title)
        // Null or empty parts are dropped before joining with " · ", so a subject of Math with a
        // null label shows just Math.
        holder.setText(R.id.tv_resource_label, listOf(item.subjectName, item.label).filter { !it.isNullOrEmpty() }.joinToString(" · "))
        // For example, a down value of 12 shows as 12次下载.
        holder.setText(R.id.tv_resource_down, "${item.down}次下载")
    }
}
