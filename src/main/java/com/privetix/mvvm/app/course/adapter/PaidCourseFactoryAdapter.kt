/*
 * Binds one paid course card with its title, a cover image and an optional tag. A cover path
 * without a scheme is joined to a fixed host before loading.
 */
package com.privetix.mvvm.app.course.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.common.utils.glide.GlideUtil
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.home.studyhome.model.CourseData

/**
 * desc   : 付费课程适配
 */
class PaidCourseFactoryAdapter :
    QuikRecyclerAdapter<CourseData>(R.layout.item_all_paid_course) {

    override fun convert(helper: BaseViewHolder, item: CourseData) {
        helper.setText(R.id.pub_course_title, item.name)
        // Any value starting with "http" is loaded as it is, and that includes "https". A relative
        // path such as "/img/a.png" gets the fixed host prefix put in front of it.
        if (item.course_image.startsWith("http")) {
            GlideUtil.load(item.course_image, helper.getView(R.id.pub_course_cover))
        } else {
            GlideUtil.load(
                "https://www.course-host.example" + item.course_image,
                helper.getView(R.id.pub_course_cover)
            )
        }
        val tag = helper.getView<TextView>(R.id.txt_course_tag)
        // Only the first tag is shown. INVISIBLE keeps the tag's space, so cards with and without
        // a tag keep the same layout.
        if (item.course_tag == null || item.course_tag.isEmpty()) {
            tag.visibility = View.INVISIBLE
        } else {
            tag.visibility = View.VISIBLE
            tag.text = item.course_tag[0]
        }
    }
}
