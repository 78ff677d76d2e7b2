/*
 * Supplies two fixed menu lists for the personal page, each entry built from a mipmap icon, a
 * Chinese label and an integer code. Every call builds a new mutable list, so a caller can change
 * its list without affecting later calls.
 */
package com.privetix.lgwietls.my

import com.privetix.factory.data.person.PersonBottomBean
import com.privetix.lgwietls.R

object FunctionDataSource {

    /**
     * Feature entries carry codes 0 to 7, in the same order they are listed.
     */
    fun getFunctionData(): MutableList<PersonBottomBean> {
        return mutableListOf(
            PersonBottomBean(R.mipmap.my_wrong_icon, "错题本", 0),
            PersonBottomBean(R.mipmap.recorder_icon, "刷题记录", 1),
            PersonBottomBean(R.mipmap.my_report_icon, "做题报告", 2),
            PersonBottomBean(R.mipmap.my_note_icon, "我的笔记", 3),
            PersonBottomBean(R.mipmap.my_collect_icon, "题目收藏", 4),
            PersonBottomBean(R.mipmap.my_course_icon, "我的课程", 5),
            PersonBottomBean(R.mipmap.icon_my_order, "我的订单", 6),
            PersonBottomBean(R.mipmap.icon_my_test_plan, "备考计划", 7)
        )
    }

    /**
     * Service entries use codes 8 to 14, none shared with the feature list, but they are not
     * listed in code order: 14 comes first.
     */
    fun getServiceData(): MutableList<PersonBottomBean> {
        return mutableListOf(
            PersonBottomBean(R.mipmap.icon_setting_center, "设置中心", 14),
            PersonBottomBean(R.mipmap.icon_gognzhonghao, "公众号", 8),
            PersonBottomBean(R.mipmap.icon_my_message, "消息中心", 10),
            PersonBottomBean(R.mipmap.icon_my_kaquan, "我的卡券", 9),
            PersonBottomBean(R.mipmap.my_service_icon, "在线客服", 11),
            PersonBottomBean(R.mipmap.icon_haoping, "APP好评", 12),
            PersonBottomBean(R.mipmap.my_suggestion_icon, "意见反馈", 13)
        )

    }
}
