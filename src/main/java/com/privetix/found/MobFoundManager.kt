/*
 * Gathers thin wrappers around MobclickAgent analytics calls. Each one maps a UI action, tab
 * position or duration to a fixed event ID, sometimes with an attribute map. Fragment extensions
 * pass the fragment's context and activity extensions pass the activity. The plain functions use
 * Application.getInstance(), so they can be called without any view. Position-based helpers
 * translate indexes through when blocks, and some indexes log nothing.
 */
package com.privetix.found

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.privetix.common.common.app.Application
import com.umeng.analytics.MobclickAgent

/**
 * 雅思资讯页面
 *
 */
fun Fragment.mobIeltsInfoClickTab(tabName: String) {
    // The tab name travels as the cateName attribute, so one event ID covers every category tab.
    MobclickAgent.onEventObject(context, "um_meanstaptopbtn", mapOf("cateName" to tabName))

}

fun Fragment.mobIeltsInfoClickItem() {
    MobclickAgent.onEvent(context, "um_meanslist")

}

fun AppCompatActivity.mobIeltsInfoDetailLoad(title: String, type: Int) {
    // Types 1 to 4 each select their own event ID with the title as label; any other type sends
    // nothing.
    if (type == 1) {
        MobclickAgent.onEvent(this, "um_info_detail_new", title)
    } else if (type == 2) {
        MobclickAgent.onEvent(this, "um_info_detail_share", title)

    } else if (type == 3) {
        MobclickAgent.onEvent(this, "um_info_detail_exam", title)

    } else if (type == 4) {
        MobclickAgent.onEvent(this, "um_info_detail_hot", title)

    }
}

fun AppCompatActivity.mobIeltsInfoBrowserDuration(catName: String, duration: Long) {
    // Duration and category go in one map, so each record pairs a viewing time with its category
    // name.
    MobclickAgent.onEventObject(
        this,
        "um_meansdetailtime",
        mapOf("duration" to duration, "catName" to catName)
    )

}

/***
 * 备考指南
 */
fun Fragment.mobFoundClickTab(position: Int) {
    // Positions 0 and 1 have no branch and log nothing, and positions 3 and 4 share one event ID.
    when (position) {
        2 -> MobclickAgent.onEvent(context, "um_meansdonwloadtopbtn")
        3 -> MobclickAgent.onEvent(context, "um_examguide_taptopbtn")
        4 -> MobclickAgent.onEvent(context, "um_examguide_taptopbtn")
        5 -> MobclickAgent.onEvent(context, "um_roastduck_touch")
    }


}
fun Fragment.mobExamGuideClickTab(position:Int){
    // Positions 0 to 3 map to their own IDs, and every other value, negatives included, goes to
    // the else event.
    when (position) {
        0 -> MobclickAgent.onEvent(context, "um_examguide_examplace")
        1 -> MobclickAgent.onEvent(context, "um_examclassify_touchbtn")
        2 -> MobclickAgent.onEvent(context, "um_exam_click_introduction")
        3 -> MobclickAgent.onEvent(context, "-")
        else -> MobclickAgent.onEvent(context, "-_touch")
    }
}

fun mobExamMemoriesDetail(){
    MobclickAgent.onEvent(Application.getInstance(), "um_exam_detail")

}
fun mobExamMemoriesTypeDetail(type:Int){
    // Types 0 to 3 pick their own names. Any other value, such as 7 or -1, falls to the last name,
    // which is then sent as the examMemoriesType attribute.
    var typeName=when (type) {
        0 -> "全部"
        1 -> "听力"
        2 -> "阅读"
        3 -> "口语"
        else -> "写作"
    }
    MobclickAgent.onEventObject(Application.getInstance(), "um_exam_memroies_tab", mapOf("examMemoriesType" to typeName))
}
fun mobExamMemoriesDurationDetail(type:Int,duration: Float){
    var typeName=when (type) {
        0 -> "um_exam_all"
        1 -> "um_exam_listen"
        2 -> "um_exam_read"
        3 -> "um_exam_spoken"
        else -> "um_exam_write"
    }
    // Unlike the function above, here the type chooses the event ID itself, and only the duration
    // travels as an attribute.
    MobclickAgent.onEventObject(Application.getInstance(), typeName, mapOf("duration" to duration))
}
fun mobKaoYaDaKaTypeClick(position: Int){
    when (position) {
        0 ->  MobclickAgent.onEvent(Application.getInstance(), "um_kaoya_click_note")
        // Position 1 reuses mobExamMemoriesDetail, so it is counted under the same event as
        // opening a memories detail; positions outside 0 to 2 log nothing.
        1 -> mobExamMemoriesDetail()
        2 -> MobclickAgent.onEvent(Application.getInstance(), "um_roastduck_myAtten")
    }
}
fun mobKaoYaAllTopicClick(type:String) {
    MobclickAgent.onEventObject(
        Application.getInstance(),
        "um_roastduck_notessopkenlistbtn",
        mapOf("type" to type)
    )

}
fun mobKaoYaTopicTitleClick(title: String) {
    MobclickAgent.onEventObject(
        Application.getInstance(),
        "um_roastduck_notesspokenhomelist",
        mapOf("topicTitle" to title)
    )

}
fun mobKaoYaGoShareClick(){
    MobclickAgent.onEvent(Application.getInstance(),"um_roastduck_notesshare")

}
fun mobKaoYaListDuration(duration: Float){
    MobclickAgent.onEventObject(Application.getInstance(), "um_kaoya_browser_duration", mapOf("duration" to duration))

}
/**
 * 老师列表
 */
fun mobTeacherTeacherLevelClick(type:String){
    MobclickAgent.onEventObject(Application.getInstance(), "um_teacher_teacherlevel", mapOf("type" to type))

}

fun mobTeacherTeacherSubjectClick(type:String){
    MobclickAgent.onEventObject(Application.getInstance(), "um_teacher_teachersubject", mapOf("type" to type))

}
fun mobTeacherTeacherDetailClick(teacherName:String){
    MobclickAgent.onEventObject(Application.getInstance(), "um_teacher_touchteacherdetail", mapOf("teacherName" to teacherName))

}
/**
 * 老师详情页
 */
fun mobTeacherDetailShowVideoClick(teacherName:String){
    MobclickAgent.onEventObject(Application.getInstance(), "um_teacher_playnoew", mapOf("teacherName" to teacherName))

}

fun mobTeacherDetailDuration(duration: Long){
    MobclickAgent.onEventObject(Application.getInstance(), "um_teacher_detail", mapOf("duration" to duration))

}
