/*
 * Each function reports one custom event to the Umeng MobclickAgent, using the application-wide
 * context and a fixed event id. None take parameters or return anything. Callers fire them on a
 * user action, typically just before navigating. In this document, UserCenterExt calls them from
 * its tile-click dispatch.
 */
package com.privetix.usrcenter.eventstatistics

import com.privetix.common.common.app.Application
import com.umeng.analytics.MobclickAgent

/**
 *description:用户中心埋点统计
 */

/**
 * 进入 个人中心我的课表
 */
fun mobMineClassClick() {
    // The application instance is passed instead of an activity, so these helpers can run from any
    // screen. The string is the event id that counts are grouped under, so changing it starts a
    // separate series.
    MobclickAgent.onEvent(Application.getInstance(), "um_mine_myclass")
}

/**
 * 进入 个人中心我的订单
 */
fun mobMyOrderClick() {
    MobclickAgent.onEvent(Application.getInstance(), "um_mine_myorder")
}

/**
 * 进入 个人中心我的优惠券
 */
fun mobMyCouponClick() {
    MobclickAgent.onEvent(Application.getInstance(), "um_mine_mycoupon")
}

/**
 * 进入 个人中心错题本
 */
fun mobWorryNoteClick() {
    MobclickAgent.onEvent(Application.getInstance(), "um_mine_worrynote")
}

/**
 * 进入 个人中心刷题记录
 */
fun mobQuestionRecordClick() {
    MobclickAgent.onEvent(Application.getInstance(), "um_mine_questionrecord")
}

/**
 * 进入 个人中心做题报告
 */
fun mobQuestionReportClick() {
    MobclickAgent.onEvent(Application.getInstance(), "um_mine_questionreport")
}

/**
 * 进入 个人中心我的笔记
 */
fun mobNoteClick() {
    MobclickAgent.onEvent(Application.getInstance(), "um_mine_note")
}

/**
 * 进入 个人中心收藏
 */
fun mobQuestionCollectClick() {
    MobclickAgent.onEvent(Application.getInstance(), "um_mine_questioncollec")
}

/**
 * 进入 个人中心公众号
 */
fun mobPublicNumberClick() {
    MobclickAgent.onEvent(Application.getInstance(), "um_mine_publicnumber")
}

/**
 * 进入 个人中心意见反馈
 */
fun mobMineIdeaClick() {
    MobclickAgent.onEvent(Application.getInstance(), "um_mine_idea")
}

/**
 * 进入 个人中心在线客服
 */
fun mobCustomerServiceClick() {
    MobclickAgent.onEvent(Application.getInstance(), "um_mine_customerservice")
}

/**
 * 进入 个人中心appreviews
 */
fun mobAppReviewsClick() {
    MobclickAgent.onEvent(Application.getInstance(), "um_mine_appreviews")
}

/**
 * 进入 个人中心设置
 */
fun mobSettingClick() {
    MobclickAgent.onEvent(Application.getInstance(), "um_mine_setting")
}

/**
 * 进入 个人中心消息中心
 */
fun mobMessageClick() {
    MobclickAgent.onEvent(Application.getInstance(), "um_mine_message")
}
