/*
 * Integer view-type ids for the home course list; they are compared with HomeCourseModel.itemType
 * to choose each row's layout.
 */
package com.privetix.mvvm.app.home.studyhome.model

/**
 * Each value is a compile-time constant that is inlined where it is used; no constant here holds 5
 * or 6.
 */
object HomeCourseViewType {

    /**
     * 标题
     */
    const val VIEW_TYPE_TITLE = 0

    /**
     * 推荐课程
     */
    const val VIEW_TYPE_COURSE_RECOMMEND = 1

    /**
     * 热门课程
     */
    const val VIEW_TYPE_COURSE_HOT = 2

    /**
     * 封面课程
     */
    const val VIEW_TYPE_COURSE_SETTING = 2

    /**
     * 专业服务
     */
    const val VIEW_TYPE_COURSE_SERVICE = 3

    /**
     * 免费精品课
     */
    const val VIEW_TYPE_COURSE_FREE = 4

    /**
     * 活动
     */
    const val VIEW_TYPE_ACTIVE = 3

    /**
     * 广告
     */
    const val VIEW_TYPE_AD = 7

    /**
     * 证件通道
     */
    const val VIEW_TYPE_FUNCTION = 8
    /**
     * 新人专享课
     */
    const val VIEW_TYPE_NES = 9
}
