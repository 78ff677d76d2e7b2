/*
 * Pairs a list of Cate categories with a list of CourseX entries.
 */
package com.privetix.mvvm.app.home.studyhome.model

data class Course1(
    val cate: List<Cate>,
    val courses: List<CourseX>
)
