/*
 * Integer course type codes kept as compile-time constants, with values 1 and 3.
 */
package com.privetix.common.common

/**
 * 课程类型
 */
object CourseTypeConstant {
    //公开课
    const val COURSE_PUB = 1
    const val COURSE_ACTIVE = 3
}
