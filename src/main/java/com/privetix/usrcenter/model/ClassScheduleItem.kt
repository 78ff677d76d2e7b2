/*
 * Pairs a date string with its list of class sessions.
 */
package com.privetix.usrcenter.model

data class ClassScheduleItem(
    val course: List<ClassModel>,
    val date: String
)
