/*
 * Course categories, one per course tab, used to choose which courses to request.
 */
package com.privetix.usrcenter.mycourse

enum class CourseType {
    ALL, LIVE, RECORD
}
