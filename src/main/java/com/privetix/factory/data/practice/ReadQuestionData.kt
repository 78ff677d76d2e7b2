/*
 * Holds a reading question reply; only mark may be null, and topic is the only field that can be
 * reassigned.
 */
package com.privetix.factory.data.practice

data class ReadQuestionData(
    val article: ArticleBean,
    val code: Int,
    val isCollect: Int,
    val mark: QuestionNoteData?,
    val newid: Int,
    val resultid: Int,
    var topic: List<TopicBean>
)
