/*
 * Immutable value holder for one course, compared by all fields; every property is a non-null
 * String except url, typed Any so it accepts any non-null value.
 */
package com.privetix.usrcenter.model

data class Course(
    val catId: String,
    val catName: String,
    val commencement: String,
    val createTime: String,
    val description: String,
    val id: String,
    val image: String,
    val listeningFile: String,
    val name: String,
    val pid: String,
    val show: String,
    val sort: String,
    val title: String,
    val url: Any,
    val userId: String,
    val viewCount: String
)
