package com.privetix.factory.data.practice

/**
 * 写作题目：isCheck 是否显示答案（1 显示 0 否）
 */
data class WriteQuestionBean(
    val code: Int,
    val isCheck: Int,
    val isCollect: Int,
    val mark: QuestionNoteData?,
    val newid: Int,
    val resultid: Int,
    val parent: Parent,
    val son: Son
) : java.io.Serializable
