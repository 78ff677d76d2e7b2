/*
 * Holds one question-and-answer entry. WriteMachineAdapter shows question, updateTime and tags,
 * splitting the comma-separated tags string into labels and leaving the tag list unused.
 */
package com.privetix.mvvm.app.machine.model

data class WriteMachineModel(
    val answer: String,
    val createTime: String,
    val id: String,
    val month: String,
    val part: String,
    val question: String,
    val tag: List<String>,
    val tags: String,
    val updateTime: String,
    val viewCount: String,
    val year: String,
    val user_answer: String
)
