/*
 * Extension functions that log course page events to Umeng analytics, with one fixed event id per
 * function. Fragment versions pass the fragment's context, and activity versions pass the activity
 * itself. Most send one string value with onEvent; the buy and service events send a map of named
 * string attributes with onEventObject.
 */
package com.privetix.mvvm.app.course

import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.umeng.analytics.MobclickAgent

fun Fragment.mobHotCourseClickWatchBtn(courseName:String) {
    // context is null when the fragment is not attached to an activity.
    MobclickAgent.onEvent(context, "um-hot-course-click-watch",courseName)
}

fun AppCompatActivity.mobHotCourseDetailLoad(courseName: String) {
    // Only this function and mobHotCourseClickLogin drop empty course names; the other functions
    // send them unchanged.
    if (TextUtils.isEmpty(courseName)) return
    MobclickAgent.onEvent(this, "um-hot-course-detail", courseName)
}
fun AppCompatActivity.mobHotCourseClickLogin(courseName: String) {
    if (TextUtils.isEmpty(courseName)) return
    MobclickAgent.onEvent(this, "um-hot-course-detail-watch-login", courseName)
}
fun AppCompatActivity.mobHotCourseFreeEndBack(courseName: String) {
    MobclickAgent.onEvent(this, "um-hot-course-detail-watch-back", courseName)
}

fun AppCompatActivity.mobHotCourseLogin(courseName: String) {
    MobclickAgent.onEvent(this, "um-hot-course-detail-login", courseName)
}

fun AppCompatActivity.mobHotCourseLoginBack(courseName: String) {
    MobclickAgent.onEvent(this, "um-hot-course-detail-login-close", courseName)
}

/**
 * Sends the duration string as the event value, with no parsing.
 */
fun AppCompatActivity.mobHotCourseQuite(duration: String) {
    MobclickAgent.onEvent(this, "um-hot-course-detail-watch-quite", duration)
}


fun Fragment.mobCourseClickItem(name: String) {
    MobclickAgent.onEvent(context, "um-course-detail-browser", name)
}
fun AppCompatActivity.mobCourseLoad(name: String) {
    MobclickAgent.onEvent(this, "um-course-detail", name)
}

fun AppCompatActivity.mobCourseClickBuy(
    courseType: String,
    courseName: String,
    coursePrice: String
) {
    // Each argument becomes one attribute keyed by its parameter name.
    MobclickAgent.onEventObject(
        this, "um-course-detail-buy", mapOf(
            "courseType" to courseType,
            "courseName" to courseName,
            "coursePrice" to coursePrice
        )
    )
}


fun AppCompatActivity.mobCourseClickService(source: String, courseName: String) {
    MobclickAgent.onEventObject(
        this, "um-course-detail-service", mapOf(
            "source" to source,
            "courseName" to courseName
        )
    )


}
