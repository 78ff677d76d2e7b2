/*
 * Groups a nullable mutable CourseData list under an id, name and type, so callers must null-check
 * course.
 */
package com.privetix.mvvm.app.home.studyhome.model

data class Course(
    val course: MutableList<CourseData>?,
    val id: Int,
    val name: String,
    val type: Int
)
