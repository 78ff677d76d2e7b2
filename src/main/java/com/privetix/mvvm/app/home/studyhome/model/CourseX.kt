/*
 * Named, typed group that holds a list of courses, keyed by id.
 */
package com.privetix.mvvm.app.home.studyhome.model

data class CourseX(
    val course: List<CourseData>,
    val id: Int,
    val name: String,
    val type: Int
)
