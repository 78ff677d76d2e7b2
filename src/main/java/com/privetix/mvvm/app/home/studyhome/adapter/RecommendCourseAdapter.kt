/*
 * Binds CourseData rows in a list, filling the title, enrolment count and first tag. Each row also
 * gets a background, tag colour, tag border and button colour picked from four themes by list
 * position, so colours repeat every four rows.
 */
package com.privetix.mvvm.app.home.studyhome.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.home.studyhome.model.CourseData

class RecommendCourseAdapter(data: MutableList<CourseData>):
    BaseQuickAdapter<CourseData, BaseViewHolder>(R.layout.item_home_recommend_course, data){
    override fun convert(helper: BaseViewHolder, item: CourseData) {
        helper.setText(R.id.item_home_title, item.name)
        // The view count is followed by a fixed Chinese suffix meaning "people enrolled".
        helper.setText(R.id.item_home_people, "${item.viewCount}人已报名")
        val bg = helper.getView<ConstraintLayout>(R.id.item_home_bg)
        val type = helper.getView<TextView>(R.id.item_home_type)
        val courseTag = item.course_tag
        // Both a null list and an empty list hide the tag. INVISIBLE rather than GONE keeps its
        // space, so the row layout does not shift.
        if (courseTag.isNullOrEmpty()) {
            type.visibility = View.INVISIBLE
        } else {
            type.visibility = View.VISIBLE
            // Only the first tag is shown, and any later tags are ignored.
            type.text = courseTag[0]
        }
        val btn = helper.getView<TextView>(R.id.item_home_btn)
        // The position picks the theme. For example, position 5 gives 5 % 4 = 1, which is purple,
        // and position 8 gives 0, which is yellow. If adapterPosition is -1, the remainder is -1,
        // no branch runs, and the recycled view keeps its earlier colours.
        when (helper.adapterPosition % 4) {
            0 -> {
                bg.setBackgroundResource(R.mipmap.home_course_bg_yellow)
                type.setTextColor(context.resources.getColor(R.color.color_home_bg_yellow))
                type.setBackgroundResource(R.drawable.shape_home_cousrce_type_boder_yellow)
                btn.setBackgroundResource(R.drawable.shape_home_cousrce_type_bg_yellow)
            }
            1 -> {
                bg.setBackgroundResource(R.mipmap.home_course_bg_purple)
                type.setTextColor(context.resources.getColor(R.color.color_home_bg_purple))
                type.setBackgroundResource(R.drawable.shape_home_cousrce_type_boder_purple)
                btn.setBackgroundResource(R.drawable.shape_home_cousrce_type_bg_purple)
            }
            2 -> {
                bg.setBackgroundResource(R.mipmap.home_course_bg_blue)
                type.setTextColor(context.resources.getColor(R.color.color_home_bg_blue))
                type.setBackgroundResource(R.drawable.shape_home_cousrce_type_boder_blue)
                btn.setBackgroundResource(R.drawable.shape_home_cousrce_type_bg_blue)
            }
            3 -> {
                bg.setBackgroundResource(R.mipmap.home_course_bg_green)
                type.setTextColor(context.resources.getColor(R.color.color_home_bg_green))
                type.setBackgroundResource(R.drawable.shape_home_cousrce_type_boder_green)
                btn.setBackgroundResource(R.drawable.shape_home_cousrce_type_bg_green)
            }
        }
    }
}
