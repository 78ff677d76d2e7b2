/*
 * Binds a CourseData to a free-course row: course name, the teacher name after a Chinese label,
 * the teacher photo through GlideUtil, and a badge that shows only the first course tag.
 */
package com.privetix.mvvm.app.home.studyhome.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.utils.glide.GlideUtil
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.home.studyhome.model.CourseData

class FreeCourseAdapter : BaseQuickAdapter<CourseData, BaseViewHolder>(R.layout.item_corse_free) {
    override fun convert(holder: BaseViewHolder, item: CourseData) {
        holder.setText(R.id.txt_free_course_name, item.name)
        holder.setText(R.id.txt_free_course_teacher_name, "主讲人:${item.teacher}")
        GlideUtil.load(
            item.teacherPic,
            holder.getView(R.id.iv_free_course_teacher_head)
        )
        val tagView = holder.getView<TextView>(R.id.txt_free_course_tag)
        val course_tag = item.course_tag
        // Each branch sets visibility because holders are recycled; with tags ["A","B"] the badge
        // shows "A", and a null or empty list hides it with INVISIBLE so the row keeps its layout
        // space.
        if (course_tag != null && course_tag.isNotEmpty()) {
            tagView.text = course_tag[0]
            tagView.visibility = View.VISIBLE
        } else {
            tagView.visibility = View.INVISIBLE
        }
    }


}
