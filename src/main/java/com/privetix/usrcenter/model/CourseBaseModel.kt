/*
 * Holds a count and a CourseModel list; nothing here ties count to the list's size.
 */
package com.privetix.usrcenter.model

data class CourseBaseModel(
    val count: Int,
    val data: List<CourseModel>
)
