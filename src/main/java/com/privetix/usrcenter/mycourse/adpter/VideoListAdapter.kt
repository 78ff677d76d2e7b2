/*
 * Shows a video list in which type 1 rows are section titles and type 0 rows are videos, each with
 * a status label coloured through VideoStatusValue.
 */
package com.privetix.usrcenter.mycourse.adpter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.usrcenter.R
import com.privetix.usrcenter.model.Video
import com.privetix.usrcenter.model.VideoStatusValue

class VideoListAdapter :
    BaseMultiItemQuickAdapter<Video, BaseViewHolder>(null) {

    init {
        addItemType(1, R.layout.layout_video_list_type)
        addItemType(0, R.layout.layout_video_list)
    }

    override fun convert(holder: BaseViewHolder, item: Video) {
        item.run {
            // Title rows show the raw name, while video rows trim it and map videoStatus to both
            // the label text and its colour.
            if (itemType == 1) {
                holder.setText(R.id.video_type, name)
            } else {
                holder.setText(R.id.view_name, name.trim())
                holder.setText(R.id.view_status, VideoStatusValue.getValue(videoStatus))
                holder.setTextColor(R.id.view_status, VideoStatusValue.getColorValue(videoStatus))
            }
        }
    }
}
