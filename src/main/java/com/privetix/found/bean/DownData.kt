/*
 * Holds one entry of the list in DownBaseData, mostly as read-only string fields.
 */
package com.privetix.found.bean

/**
 * Only subjectName and label are var, so only they can change after construction; describe and
 * file are typed Any.
 */
data class DownData(
    val code: String,
    val createTime: String,
    val describe: Any,
    val discuss: String,
    val down: String,
    val file: Any,
    val fileNme: String,
    val id: String,
    val image: String,
    val isCollect: Int,
    val islike: Int,
    val liked: String,
    val size: String,
    var subjectName: String,
    val title: String,
    val type: String,
    val uid: String,
    val url: String,
    val username: String,
    val view: String,
    val cover_image: String,
    val detail_image: String,
    var label: String
)
