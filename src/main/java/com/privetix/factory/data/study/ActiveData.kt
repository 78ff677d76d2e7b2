/*
 * Holds one activity record's display, scheduling, status and count fields as an immutable value
 * with generated equality and copy.
 */
package com.privetix.factory.data.study

data class ActiveData(
    val count: Int,
    val id: String,
    val pic: String,
    val reservations: String,
    val title: String,
    val content: String,
    val createTime: String,
    val endTime: String,
    val isCheck: Int,
    val sort: Any,
    val startTime: String,
    val type: String,
    val viewCount: String,
    val activeStatus: Int,
    val video: Int,
    val isBuy: Int,
    val integral: Int,
    val name: String
)
