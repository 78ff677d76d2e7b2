/*
 * Carries one record of non-null strings, a listeningFile string list and many loosely typed Any
 * fields, made Serializable for Java serialization.
 */
package com.privetix.factory.data.practice

/**
 * Every property is non-null, so construction needs a value for each; Any fields accept anything,
 * but serializing fails unless those values are serializable too.
 */
data class Parent(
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
    val listeningFile: List<String>,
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
) : java.io.Serializable
