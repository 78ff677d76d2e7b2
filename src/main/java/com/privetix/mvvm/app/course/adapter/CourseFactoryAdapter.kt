/*
 * Shows course groups, each row a title plus a nested vertical list of that group's courses. The
 * constructor's type picks the inner adapter and the click routes for every row. Type 1 uses
 * PaidCourseFactoryAdapter and type 2 uses FreeCourseFactoryAdapter. Each bind builds a fresh
 * inner adapter and its listeners with ARouter.
 */
package com.privetix.mvvm.app.course.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.home.studyhome.model.CourseX

/**
 * desc   :   课程展示
 */
class CourseFactoryAdapter(var type: Int) :
    QuikRecyclerAdapter<CourseX>(R.layout.item_all_free_course) {

    override fun convert(helper: BaseViewHolder, item: CourseX) {
        helper.setText(R.id.txt_free_course_title, item.name)

        val rv = helper.getView<RecyclerView>(R.id.item_recycler)
        // Nested scrolling is off so the inner list does not scroll on its own inside the outer
        // one.
        rv.isNestedScrollingEnabled = false
        rv.layoutManager = LinearLayoutManager(context)

        // Returns before any adapter is attached, so a row with no courses clears the old adapter
        // and sets only its title and layout manager.
        if (item.course == null || item.course.isEmpty()) {
            // Clearing the adapter stops a recycled row from showing the previous group's courses.
            rv.adapter = null
            return
        }

        // 1: 付费课程, 2: 免费课程
        when (type) {
            1 -> {
                val adapter = PaidCourseFactoryAdapter()
                adapter.setList(item.course)
                rv.adapter = adapter

                // A tap on a paid course opens the recommend detail route with that course's id.
                adapter.setOnItemClickListener { _, _, position ->
                    ARouter.getInstance()
                        .build("/study/course/recommend/detail")
                        .withString("id", adapter.getItem(position).id).navigation()
                }
                adapter.addChildClickViewIds(R.id.pub_course_video_btn)
                // The video button opens the same route whatever the position, so its handler
                // ignores the position.
                adapter.setOnItemChildClickListener { _, _, _ ->
                    ARouter.getInstance()
                        .build("/app/baidu")
                        .navigation()
                }
            }
            2 -> {
                val adapter = FreeCourseFactoryAdapter()
                adapter.setList(item.course)
                rv.adapter = adapter

                // A tap on a free course opens the course detail route with its id and a from
                // value of 1.
                adapter.setOnItemClickListener { _, _, position ->
                    ARouter.getInstance()
                        .build("/study/course/detail")
                        .withString("id", adapter.getItem(position).id)
                        .withInt("from", 1)
                        .navigation()
                }
            }
        }
    }

}
