/*
 * Immutable record of eighteen properties, mostly Strings and Ints, with generated equality,
 * hashing and copy.
 */
package com.privetix.mvvm.app.home.studyhome.model

/**
 * Backticks let the keyword continue name a property; pid accepts any type.
 */
data class HomeQuestionData(
    val answerId: String,
    val catId: String,
    val catName: String,
    val cate_id: String,
    val content_id: String,
    val `continue`: Int,
    val count: Int,
    val id: String,
    val isCheck: Int,
    val isOver: Int,
    val name: String,
    val nameLong: String,
    val nameTest: String,
    val pid: Any,
    val resultid: String,
    val startId: String,
    val typeid: Int,
    val userFinish: Int
)
