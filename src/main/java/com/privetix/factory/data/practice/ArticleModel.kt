/*
 * Holds one article's fields as an immutable value. Being a data class, it gets equality, hashing,
 * copy and toString over every constructor property.
 */
package com.privetix.factory.data.practice

/**
 * Every property is non-null. Properties typed Any accept values of any type, so readers must
 * check the runtime type before using them.
 */
data class ArticleModel(
    val alternatives: Any,
    val answer: Any,
    val article: String,
    val catId: String,
    val catName: String,
    val cate_id: String,
    val cnName: Any,
    val content_id: String,
    val createTime: String,
    val description: String,
    val duration: Any,
    val giveup: Any,
    val id: String,
    val image: String,
    val item: Any,
    val level: String,
    val listeningFile: String,
    val name: String,
    val numbering: Any,
    val pid: String,
    val price: Any,
    val problemComplement: Any,
    val questionType: String,
    val sencenter: Any,
    val sentenceNumber: Any,
    val show: String,
    val sort: String,
    val test_site: String,
    val title: String,
    val title_image: Any,
    val topic: String,
    val type: String,
    val userId: String,
    val viewCount: String
)
