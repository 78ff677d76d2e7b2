/*
 * One row of the home list. The itemType that MultiItemEntity requires selects the row's layout,
 * and each content field defaults to null, so a row sets only its own content.
 */
package com.privetix.mvvm.app.home.studyhome.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.privetix.factory.data.study.ActiveData

data class HomeCourseModel(
    override val itemType: Int,
    val recommendCourse: MutableList<CourseData>? = null,
    val homeHotCourse: MutableList<CourseData>? = null,
    val activeData: MutableList<ActiveData>? = null,
    val ad: HomeAd? = null,
    val freeCourse: HotCourse? = null
):MultiItemEntity
