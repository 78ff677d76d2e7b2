/*
 * Groups ExamMemoriesItemData entries under a name and subject, forming ExamMemoriesData.list.
 */
package com.privetix.found.bean

data class ExamMemoriesModel(
        val comment:String,
        val data: List<ExamMemoriesItemData>,
        val name: String,
        val subject: String
							)
