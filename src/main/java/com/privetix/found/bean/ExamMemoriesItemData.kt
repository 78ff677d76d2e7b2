/*
 * One leaf entry of ExamMemoriesModel.data; only content can be reassigned.
 */
package com.privetix.found.bean

data class ExamMemoriesItemData(
        var content: String,
        val num: Int,
        val section: String,
        val tag: List<String>
								)
