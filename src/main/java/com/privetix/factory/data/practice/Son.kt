/*
 * Holds one practice question record, with its options, standard answer, parent question id and
 * the user's answer, in a form that Java serialization can write and read.
 */
package com.privetix.factory.data.practice

/**
 * Equality and copy cover every property; serializing throws if an Any property holds an object
 * that is not Serializable.
 */
data class Son(
    val alternatives: String,   //答案选项
    val answer: List<String>,   //标准答案
    val article: Any,
    val catId: String,
    val catName: String,
    val cate_id: String,
    val content_id: String,
    val createTime: String,
    val description: String,    //题目描述
    val duration: Any,
    val giveup: Any,
    val id: String, //题目id
    val image: String,
    val listeningFile: Any,
    val name: String,
    val pid: String,    //父题目id
    val problemComplement: String,  //题目补充
    val qNum: String,
    val sencenter: Any,
    val show: String,
    val sort: String,
    val title: String,  //题目
    val userAnswer: String, //用户答案
    val userId: String,
    val viewCount: String
) : java.io.Serializable
