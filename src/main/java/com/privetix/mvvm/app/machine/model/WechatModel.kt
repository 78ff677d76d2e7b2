/*
 * Holds one ad record, which WriteMachineDetailModel carries in its ad field.
 */
package com.privetix.mvvm.app.machine.model

data class WechatModel(
    val ad_name: String,
    val cate: String,
    val createTime: String,
    val id: String,
    val remark: String,
    val title: String,
    val type: String
)
