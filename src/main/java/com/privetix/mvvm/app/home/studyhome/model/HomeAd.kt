/*
 * Home advertisement record with every field, times and ids included, stored as a String; only pic
 * is a var, so it can be reassigned.
 */
package com.privetix.mvvm.app.home.studyhome.model

data class HomeAd(
    val ad_name: String,
    val cate: String,
    val createTime: String,
    val endTime: String,
    /**
     * 广告id
     */
    val id: String,
    val remark: String,
    val title: String,
    val type: String,
    val contentId: String,
    /**
     * 封面图
     */
    var pic: String,
    val url: String
)
