/*
 * Extensions on CourseIndexFragment that attach its courseIndexAdapter to a vertical list and
 * rebuild the rows from a CourseIndexData response. courseIndexInit must run before courseUi, so
 * the adapter is already on the RecyclerView when setList is called.
 */
package com.privetix.mvvm.app.home.studyhome.ext

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privetix.mvvm.app.course.CourseIndexFragment
import com.privetix.mvvm.app.home.studyhome.model.CourseIndexData
import com.privetix.mvvm.app.home.studyhome.model.HomeCourseModel

fun CourseIndexFragment.courseIndexInit(recyclerView: RecyclerView) {
    with(recyclerView) {
        layoutManager = LinearLayoutManager(this@courseIndexInit.context)
        adapter = courseIndexAdapter
    }
}

fun CourseIndexFragment.courseUi(data: CourseIndexData) {


    mViewBind.courseIndexSwipe.isRefreshing = false

    val list = mutableListOf<HomeCourseModel>()
    // Caps the recommended courses at two. With five entries, subList(0, 2) keeps the first two;
    // with one, minOf gives 1; an empty list yields an empty sublist.
    list.add(
        HomeCourseModel(
            itemType = 1, recommendCourse = data.recommendCourse.subList(0, minOf(2, data.recommendCourse.size))
        )
    )
    list.add(
        HomeCourseModel(
            itemType = 4, freeCourse = data.hotCourse
        )
    )
    courseIndexAdapter.setList(list)

}
