/*
 * Holds a topic question with teacher name, audio and image; the question's own audio is nullable.
 */
package com.privetix.mvvm.app.practice.model

data class SpokenTopicQuestionModel(
    val id: String,
    var question: String,
    var audio: String?,
    val isLike: Int,
    val like: String,
    var teacherName: String,
    var teacherAudio: String,
    var teacherImg: String
)
