/*
 * Wraps a read-only list of ExamMemoriesData entries in one data field.
 */
package com.privetix.found.bean

data class ExamMemoriesBaseData(
    val data: List<ExamMemoriesData>
)
