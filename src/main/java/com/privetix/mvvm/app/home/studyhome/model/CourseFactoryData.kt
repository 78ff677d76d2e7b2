/*
 * Wraps one Course1 payload together with an integer code in a single immutable record.
 */
package com.privetix.mvvm.app.home.studyhome.model

data class CourseFactoryData(
        val code: Int,
        val course: Course1
)
