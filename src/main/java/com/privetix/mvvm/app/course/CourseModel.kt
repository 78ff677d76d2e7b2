/*
 * One course list row; itemType lets a multi-type adapter pick the row layout.
 */
package com.privetix.mvvm.app.course

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CourseModel(
    override val itemType: Int,
    var title: String,
    var service: List<String>?,
    var setting: String?

) : MultiItemEntity
