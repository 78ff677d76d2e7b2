/*
 * Holds one exam venue's address, contact, exam and travel fields; remark is typed Any, so its
 * shape is not fixed here.
 */
package com.privetix.found.fragment.guide.bean

data class ExamPositionData(
    val address: String,
    val area: String,
    val city: String,
    val code: String,
    val createTime: String,
    val id: String,
    val name: String,
    val phone: String,
    val pic: String,
    val province: String,
    val remark: Any,
    val spokenExam: String,
    val traffic: String,
    val urlcode: String,
    val writtenExam: String
)
