/*
 * Holds one child record of a topic as a mutable data class, so the generated equals, hashCode,
 * copy and toString cover every constructor field; TopicBean keeps a list of these.
 */
package com.privetix.factory.data.practice

/**
 * Every property is a non-null var that must be passed at construction, and the Any-typed ones
 * need a cast before use.
 */
data class SonBean(
    var alternatives: Any,
    var answer: String,
    var article: String,
    var catId: String,
    var catName: String,
    var cate_id: String,
    var content_id: String,
    var createTime: String,
    var description: List<String>,
    var duration: Any,
    var giveup: Any,
    var id: String,
    var image: String,
    var listeningFile: Any,
    var name: String,
    var pid: String,
    var problemComplement: Any,
    var sencenter: Any,
    var show: String,
    var sort: String,
    var title: String,
    var userAnswer: String,
    var userId: String,
    var viewCount: String
)
