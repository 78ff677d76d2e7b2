package com.privetix.factory.data.practice

/**
 * 题目的笔记
 */
data class QuestionNoteData(
    val remark: String
) : java.io.Serializable
