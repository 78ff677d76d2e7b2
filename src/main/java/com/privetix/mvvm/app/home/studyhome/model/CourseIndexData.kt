/*
 * Course index response: a status code, a hot course group and a mutable list of recommended
 * courses.
 */
package com.privetix.mvvm.app.home.studyhome.model

data class CourseIndexData(
    val code: Int,
    val hotCourse: HotCourse,
    val recommendCourse: MutableList<CourseData>
)
