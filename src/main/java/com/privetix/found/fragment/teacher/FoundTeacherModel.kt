/*
 * Holds one teacher record with its text, image and ranking fields; id and seniority are numbers
 * while sort, isTop and year are strings.
 */
package com.privetix.found.fragment.teacher

data class FoundTeacherModel(
    val author: String,
    val createTime: String,
    val id: Int,
    val image: String,
    val introduction: String,
    val isTop: String,
    val name: String,
    val pic: String,
    val seniority: Int,
    val smallIntro: String,
    val sort: String,
    val student_word: String,
    val subject: String,
    val url: String,
    val year: String,
)
