/*
 * Holds one record whose list property nests ExamMemoriesModel groups, each of which nests its own
 * ExamMemoriesItemData entries.
 */
package com.privetix.found.bean

/**
 * The five Any-typed properties accept any non-null value, so readers must check the runtime type
 * before use; title and username alone are var and can be reassigned after construction.
 */
data class ExamMemoriesData(
        val article: String,
        val article_title: String,
        val city: Any,
        val comment: String,
        val createTime: String,
        val discuss: String,
        val id: String,
        val image: String,
        val isTop: String,
        val islike: Int,
        val liked: String,
        val list: List<ExamMemoriesModel>,
        val memoryTime: String,
        val num: String,
        val part1: String,
        val part2: Any,
        val part3: Any,
        val school: Any,
        val source: String,
        val subject: String,
        var title: String,
        val type: Any,
        val uid: String,
        var username: String
							  )
