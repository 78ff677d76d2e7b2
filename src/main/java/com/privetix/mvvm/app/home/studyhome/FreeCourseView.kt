/*
 * Builds the free-course section of the home page. Each setDataSource call clears the container
 * and refills it with one FreeCourseItemView per course category. Each child gets its category's
 * course list, uses the category name as its heading, and is added at full width with 10dp side
 * margins. The "more" text in the layout routes to the free course listing page.
 */
package com.privetix.mvvm.app.home.studyhome

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.home.studyhome.model.HotCourse

class FreeCourseView : FrameLayout {
    private lateinit var rvContent: LinearLayout

    constructor(context: Context) : super(context) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_home_course_free, this)
        rvContent = view.findViewById<View>(R.id.rec_rv_active) as LinearLayout
        view.findViewById<TextView>(R.id.rec_ivMore).setOnClickListener {
            ARouter.getInstance().build("/study/course/freeCourseFactory").navigation()
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_home_course_free, this)
        rvContent = view.findViewById<View>(R.id.rec_rv_active) as LinearLayout
        view.findViewById<TextView>(R.id.rec_ivMore).setOnClickListener {
            ARouter.getInstance().build("/study/course/freeCourseFactory").navigation()
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_home_course_free, this)
        rvContent = view.findViewById<View>(R.id.rec_rv_active) as LinearLayout
        view.findViewById<TextView>(R.id.rec_ivMore).setOnClickListener {
            ARouter.getInstance().build("/study/course/freeCourseFactory").navigation()
        }
    }

    fun setDataSource(data: HotCourse) {
        // Clearing first makes a repeat call replace the earlier categories instead of appending
        // to them. A null or empty course list leaves the section empty.
        rvContent!!.removeAllViews()
        val hotCourses = data.courses
        if (hotCourses == null || hotCourses.isEmpty()) {
            return
        }
        for (course in hotCourses) {
            val view = FreeCourseItemView(context)
            // When a category's course list is null, the child still appears, showing its heading
            // above an empty list.
            course.course?.let {
                view.setDataSource(it)
            }
            view.setTextCourseType(course.name)
            val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            // dp2px converts 10dp to pixels for the current screen density, for example 30 px at a
            // density of 3.0.
            params.setMargins(SizeUtils.dp2px(10f), 0, SizeUtils.dp2px(10f), 0)
            rvContent!!.addView(view, params)
        }
    }

}
