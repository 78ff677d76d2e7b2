/*
 * Holds one answer with likes and status; userName and answerBelong are var, so they can change
 * after construction.
 */
package com.privetix.mvvm.app.practice.model

data class UserAnswer(
        val createTime: String,
        val duration: Any,
        val id: String,
        val image: String,
        val isLike: Int,
        val like: String,
        var userName: String,
        val user_answer: String,
        val status: Int,
        var answerBelong: Int
)
