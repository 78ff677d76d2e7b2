package com.privetix.factory.data.community.down

/**
 * 下载详情
 */
data class DownloadModel(
    val code: String,
    val count: String,
    val cover_image: String,
    val createTime: String,
    val describe: String,
    val detail_image: String,
    val discuss: List<Any>,
    val down: String,
    val file: String,
    val fileNme: String,
    val id: String,
    val image: String,
    val isCollect: Int,
    val islike: Int,
    val label: String,
    val liked: String,
    val size: String,
    val subject: String,
    val title: String,
    val type: String,
    val uid: String,
    val url: String,
    val username: String,
    val view: String
)
