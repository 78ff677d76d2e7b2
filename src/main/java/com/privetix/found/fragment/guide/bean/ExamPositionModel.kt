/*
 * Groups one city's exam venues with its name and a picture string.
 */
package com.privetix.found.fragment.guide.bean

data class ExamPositionModel(
    val cityName: String,
    val data: List<ExamPositionData>,
    val pic: String
)
