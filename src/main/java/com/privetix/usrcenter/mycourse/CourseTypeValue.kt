/*
 * Turns a CourseType into an integer code, for example LIVE gives 1 and RECORD gives 2.
 */
package com.privetix.usrcenter.mycourse

object CourseTypeValue {
    fun getValue(type: CourseType): Int {
        return when (type) {
            CourseType.ALL -> 0
            CourseType.LIVE -> 1
            CourseType.RECORD -> 2
            else -> -1
        }
    }
}
