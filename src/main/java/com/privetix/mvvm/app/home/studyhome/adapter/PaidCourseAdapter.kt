/*
 * Binds a CourseData to a recommended-course row: the title, a cover image and a badge showing the
 * first course tag.
 */
package com.privetix.mvvm.app.home.studyhome.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.utils.glide.GlideUtil
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.home.studyhome.model.CourseData

class PaidCourseAdapter : BaseQuickAdapter<CourseData, BaseViewHolder>(R.layout.item_corse_recommend) {
    override fun convert(holder: BaseViewHolder, item: CourseData) {
        holder.setText(R.id.item_home_title,item.name)
        // Any value starting with "http" (https included) loads as-is; anything else is treated as
        // a path, so "/img/a.png" becomes the fixed host followed by "/img/a.png".
        if(item.course_image.startsWith("http"))
            GlideUtil.load(
                item.course_image,
                holder.getView(R.id.course_cover)
            )
        else
            GlideUtil.load(
                "https://www.course-host.example"+item.course_image,
                holder.getView(R.id.course_cover)
            )
        val tagView = holder.getView<TextView>(R.id.item_home_type)
        val course_tag = item.course_tag
        // Same rule as FreeCourseAdapter: show the first tag, otherwise set INVISIBLE so the row
        // keeps its space, and set it every time so recycled rows don't keep an old badge.
        if (course_tag != null && course_tag.isNotEmpty()) {
            tagView.text = course_tag[0]
            tagView.visibility = View.VISIBLE
        } else {
            tagView.visibility = View.INVISIBLE
        }
    }
}
