/*
 * Describes one class session, with its times, room, teacher and subject held as strings;
 * courseKey is typed Any, so its shape is not fixed here.
 */
package com.privetix.usrcenter.model

data class ClassModel(
    val beginTime: String,
    val classTime: String,
    val classroom: String,
    val courseKey: Any,
    val date: String,
    val dateStr: String,
    val endTime: String,
    val hour: String,
    val id: String,
    val platform: String,
    val room: Room,
    val score_type: String,
    val subject: String,
    val teacher: String,
    val through: String,
    val time: String,
    val username: String,
    val week: String
)
