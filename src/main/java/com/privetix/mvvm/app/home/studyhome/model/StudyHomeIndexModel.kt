/*
 * Carries the study home payload; only popup and question may be null, and the active and course
 * lists are mutable.
 */
package com.privetix.mvvm.app.home.studyhome.model

import com.privetix.factory.data.BannerBean
import com.privetix.factory.data.study.ActiveData

data class StudyHomeIndexModel(
    val ad:HomeAd,
    val popup: HomeAd?,
    val banner:List<BannerBean>,
    val hotActive: MutableList<ActiveData>,
    val recommendCourse: MutableList<CourseData>,
    val openCourse: MutableList<CourseData>,
    val question:HomeQuestionData?
)
