/*
 * Holds one course record as a data class of mostly string fields. Value-based equals, hashCode,
 * copy and toString therefore cover every constructor property, and nothing here computes or
 * checks values.
 */
package com.privetix.mvvm.app.home.studyhome.model

/**
 * Every property is non-null. originalPrice, relatedId, student and subject are typed Any, so
 * callers must cast them before use. `class` needs backticks because it is a Kotlin keyword, and
 * classesSdk alone is a var, so its list can be replaced after construction.
 */
data class CourseData(
    val author: String,
    val cate: String,
    val `class`: String,
    val classTime: String,
    val classesPort: String,
    val classesTag: String,
    val course_description: String,
    val course_description1: String,
    val course_description2: String,
    val course_description3: String,
    val course_image: String,
    val course_tag: List<String>,
    val createTime: String,
    val duration: String,
    val forPeople: String,
    val id: String,
    val introduction: String,
    val isHot: String,
    val isShow: String,
    val isTop: String,
    val keywords: String,
    val lectures: String,
    val name: String,
    val originalPrice: Any,
    val price: String,
    val relatedId: Any,
    val score: String,
    val service: String,
    val showType: String,
    val sort: String,
    val structure: String,
    val student: Any,
    val subject: Any,
    val summary: String,
    val systemContent: String,
    val systemCourse: String,
    val systemPeople: String,
    val systemServe: String,
    val systemTeacher: String,
    val teacher: String,
    val url: String,
    val viewCount: String,
    val teacherPic:String,
    var classesSdk:List<ClassesSdk>
)
