/*
 * Binds watch-history CourseRecordModel rows to layout_course_record: a title built from name and
 * sort, the watched position, a label, a cover image and a selection icon. The owning fragment
 * sets isShowDeleteState to show or hide the selection icon on every row. Each item's own isDelete
 * flag picks the checked or unchecked image.
 */
package com.privetix.usrcenter.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.common.utils.TimeUtil
import com.privetix.common.utils.glide.GlideUtil
import com.privetix.usrcenter.R
import com.privetix.usrcenter.model.CourseRecordModel

class PubCourseRecordAdapter :
    QuikRecyclerAdapter<CourseRecordModel>(R.layout.layout_course_record) {
    var isShowDeleteState = false
        get() {
            return field
        }
        set(value) {
            field = value
            // Rebinds every row, because the icon's visibility depends on this flag and not on any
            // item's data.
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: CourseRecordModel) {
        holder.setText(R.id.pub_course_title, item.name + "第" + item.sort + "集")
        // A record that already contains a colon is shown as it is; otherwise it is read as a
        // whole number of seconds and formatted by TimeUtil.getSecondToHHMMSS.
        if (item.record?.contains(":") == true) {
            holder.setText(R.id.pub_course_video_time, "观看至${item.record}")
        } else {
            holder.setText(
                R.id.pub_course_video_time, "观看至${
                    item.record?.toInt()?.let { TimeUtil.getSecondToHHMMSS(it) }
                }"
            )
        }

        holder.setText(
            R.id.video_label,
            if (item.course_tag?.isNotEmpty() == true) item.course_tag[0] else item.teacher
        )
        GlideUtil.load(
            item.course_image, holder.getView(R.id.pub_course_cover),
            R.mipmap.course_default_cover
        )
        holder.setGone(R.id.course_select, !isShowDeleteState)
        if (item.isDelete) {
            holder.getView<ImageView>(R.id.course_select)
                .setImageResource(R.mipmap.center_choice_selected)
        } else {
            holder.getView<ImageView>(R.id.course_select)
                .setImageResource(R.mipmap.center_choice_normal)
        }

    }
}
