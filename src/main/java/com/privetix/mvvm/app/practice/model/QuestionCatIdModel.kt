/*
 * Question category entry holding three non-null strings: cate_id, id and name.
 */
package com.privetix.mvvm.app.practice.model

data class QuestionCatIdModel(
    val cate_id: String,
    val id: String,
    val name: String
)
