/*
 * Holds one course video's description, image, tags, title, video link, view count and id.
 */
package com.privetix.found.fragment.teacher

data class Video (
    val course_description: String,
    val course_image: String,
    val course_tag: List<String>,
    val course_title: String,
    val course_video: String,
    val course_views: String,
    var id: Int,
)
