/*
 * Mutable course entry: every property is a var; course_tag, id and isDelete are non-null, and the
 * rest may be null.
 */
package com.privetix.usrcenter.model

data class CourseRecordModel(
    var course_tag: List<String>,
    var id: String,
    var logId: String?,
    var name: String?,
    var course_image: String?,
    var record: String?,
    var sdk: String?,
    var sort: String?,
    var teacher: String?,
    var isDelete: Boolean
)
