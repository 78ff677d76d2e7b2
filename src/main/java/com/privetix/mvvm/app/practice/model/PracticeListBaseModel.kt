/*
 * Response wrapper with question categories, a code and an untyped data payload.
 */
package com.privetix.mvvm.app.practice.model

data class PracticeListBaseModel(
    val category: MutableList<QuestionCatIdModel>,
    val code: Int,
    val data: Any
)
