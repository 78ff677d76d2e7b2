/*
 * Defines extension functions that each report one fixed event ID to the Umeng analytics SDK
 * through MobclickAgent.onEvent, with no extra attributes. Functions on StudyHomeFragment pass the
 * fragment's context, and functions on AppCompatActivity pass the activity itself. Callers only
 * invoke the matching function at the moment the action happens.
 */
package com.privetix.mvvm.app.home

import androidx.appcompat.app.AppCompatActivity
import com.privetix.mvvm.app.home.studyhome.fragment.StudyHomeFragment
import com.umeng.analytics.MobclickAgent

/**
 * Fragment.context is read at call time, and it is non-null only while the fragment is attached to
 * its host.
 */
fun StudyHomeFragment.mobTestPlanClick() {
    MobclickAgent.onEvent(context, "um-study-exam-plan")
}

fun StudyHomeFragment.mobSignClick() {
    MobclickAgent.onEvent(context, "um-sign-click")
}

// 专题页面 AI作文
fun StudyHomeFragment.mobAiWriteClick() {
    MobclickAgent.onEvent(context, "um-ai-write-click")
}

// AI训练进入
fun AppCompatActivity.mobAiWritePageLoad() {
    // The activity itself serves as the context, so these activity-side events do not depend on
    // attach state.
    MobclickAgent.onEvent(this, "um-ai-write-page-load")
}
//AI训练 模式选择
fun AppCompatActivity.mobAiWriteChoiceModel() {
    MobclickAgent.onEvent(this, "um-ai-write-choice-mode")
}

//AI训练 作答页面进入
fun AppCompatActivity.mobAiWriteInAnswer() {
    MobclickAgent.onEvent(this, "um-ai-write-page-in")
}

//AI训练 获取报告
fun AppCompatActivity.mobAiWriteChickReport() {
    // Analytics groups events by this string, not by the function name, so renaming the function
    // keeps the data continuous while editing the string does not.
    MobclickAgent.onEvent(this, "um-ai-write-get-report")
}

//AI训练 返回
fun AppCompatActivity.mobAiWriteBack() {
    MobclickAgent.onEvent(this, "um-ai-write-back")
}

// 专题页面 AI口语
fun StudyHomeFragment.mobAiSpokenClick() {
    MobclickAgent.onEvent(context, "um-ai-spoken-click")
}

// 单词列表打开
fun StudyHomeFragment.mobWordClick() {
    MobclickAgent.onEvent(context, "um-word-chick")
}

// 单词首页
fun AppCompatActivity.mobWordIndexPageLoad() {
    MobclickAgent.onEvent(this, "um-word-page-load")
}

// 单词返回
fun AppCompatActivity.mobWordPageBack() {
    MobclickAgent.onEvent(this, "um-word-back")
}

//专题页面 听力
fun StudyHomeFragment.mobClickListen() {
    MobclickAgent.onEvent(context, "um-practice-listen")
}

//专题页面 阅读
fun StudyHomeFragment.mobClickRead() {
    MobclickAgent.onEvent(context, "um-practice-read")
}

//专题页面 口语
fun StudyHomeFragment.mobClickSpoken() {
    MobclickAgent.onEvent(context, "um-practice-spoken")
}

//专题页面 写作
fun StudyHomeFragment.mobClickWrite() {
    MobclickAgent.onEvent(context, "um-practice-write")
}

//专题页面 资料下载
fun StudyHomeFragment.mobClickResourceDownload() {
    MobclickAgent.onEvent(context, "um-resource-download")
}
