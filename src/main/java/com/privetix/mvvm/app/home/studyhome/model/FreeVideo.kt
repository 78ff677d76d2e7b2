/*
 * Holds one free course video. The view count is stored as a String.
 */
package com.privetix.mvvm.app.home.studyhome.model

data class FreeVideo(
    val course_description: String,
    val course_image: String,
    val course_tag: List<String>,
    val course_title: String,
    val course_video: String,
    val course_views: String,
    val record: Int
)
