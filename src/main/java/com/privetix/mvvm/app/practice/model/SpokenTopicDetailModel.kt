/*
 * Bundles a topic question with the user's own answer and a list of other answers; both answer
 * fields are nullable and may be absent.
 */
package com.privetix.mvvm.app.practice.model

import com.privetix.mvvm.app.machine.model.WechatModel

data class SpokenTopicDetailModel(
    val ad: WechatModel,
    val code: Int,
    val now: Int,
    val count: Int,
    val prev: String,
    val next: String,
    val data: SpokenTopicQuestionModel,
    val userAnswer: UserAnswer?,
    val otherAnswer: MutableList<UserAnswer>?
)
