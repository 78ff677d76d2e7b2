/*
 * Pairs a category list with a course list; only courses may be null.
 */
package com.privetix.mvvm.app.home.studyhome.model

data class HotCourse(
    val cate:List<Cate>,
    val courses:List<Course>?
)
