/*
 * Binds one free course card: its name, participant count, speaker line, speaker photo and an
 * optional tag.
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
 * desc   : 免费课程适配
 */
class FreeCourseFactoryAdapter :
    QuikRecyclerAdapter<CourseData>(R.layout.item_all_free_course_item) {
    override fun convert(helper: BaseViewHolder, item: CourseData) {
        helper.setText(R.id.txt_free_course_name, item.name)
        // The view count becomes text such as "120人参与" (120 participants).
        helper.setText(R.id.txt_bu_number, item.viewCount.toString() + "人参与")
        helper.setText(R.id.txt_free_course_teacher_name, "主讲人:" + item.teacher)
        GlideUtil.load(item.teacherPic, helper.getView(R.id.iv_free_course_teacher_head))

        val tag = helper.getView<TextView>(R.id.txt_free_course_tag)
        // Only the first tag is shown. INVISIBLE keeps the tag's space in the layout, so cards
        // line up whether or not they have a tag.
        if (item.course_tag == null || item.course_tag.isEmpty()) {
            tag.visibility = View.INVISIBLE
        } else {
            tag.visibility = View.VISIBLE
            tag.text = item.course_tag[0]
        }
    }

}
