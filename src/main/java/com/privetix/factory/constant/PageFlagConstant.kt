package com.privetix.factory.constant

/**
 * 页面跳转标识
 */
object PageFlagConstant {

    /**
     * 官方笔记列表
     */
    val Flag_Note_List = "Flag_Note_List"

    /**
     * 订阅笔记列表
     */
    val Flag_Note_Subscribe = "FLag_Note_Subscribe"

    /**
     * 跳转到个人中心订阅列表（普通的订阅）
     */
    val Flag_My_Subscribe = "Flag_My_Subscribe"

    /**
     * 跳转到个人中心订阅列表（记录点击，如果有更新，不要。更特殊的订阅）
     */
    val Flag_My_Followed = "Flag_My_followed"

    /**
     * 详情页面
     */
    val Flag_SubNoteActivity = "FLGA_SubNoteActivity"

    /**
     * 话题
     */
    val Flag_KaoYaTopicFragment = "Flag_KaoYaTopicFragment"
}
