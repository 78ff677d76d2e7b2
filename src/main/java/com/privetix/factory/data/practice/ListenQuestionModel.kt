/*
 * Wraps an ArticleModel with a TopicModel list, a QuestionNoteData and four integer fields.
 */
package com.privetix.factory.data.practice

data class ListenQuestionModel(
    val article: ArticleModel,
    val code: Int,
    val isCollect: Int,
    val mark: QuestionNoteData,
    val newid: Int,
    val resultid: Int,
    val topic: List<TopicModel>
)
