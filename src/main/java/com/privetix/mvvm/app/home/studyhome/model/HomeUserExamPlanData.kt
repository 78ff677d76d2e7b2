/*
 * Immutable record of ten String properties; times and score stay as text, so nothing is parsed
 * here.
 */
package com.privetix.mvvm.app.home.studyhome.model

data class HomeUserExamPlanData(
    val applyTime: String,
    val career: String,
    val createTime: String,
    val id: String,
    val place: String,
    val score: String,
    val status: String,
    val target: String,
    val testTime: String,
    val uid: String
)
