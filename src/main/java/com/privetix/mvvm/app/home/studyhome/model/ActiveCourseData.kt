package com.privetix.mvvm.app.home.studyhome.model

/**
 *
 * @Description: 专场
 */
data class ActiveCourseData(
        val activeStatus: Int,
        val cate: String,
        val content: String,
        val count: Int,
        val createTime: String,
        val endTime: String,
        val free: Int,
        val id: String,
        val image: String,
        val integral: String,
        val isBuy: Int,
        val isCheck: Int,
        val isTop: String,
        val pic: String,
        val reservations: String,
        val sdk: String,
        val sort: Any,
        val startTime: String,
        val title: String,
        val type: String,
        val video: Int,
        val videos: List<Video>,
        val viewCount: String,
        var  course_description:String
)
