package com.privetix.usrcenter.model

/**
 * Five non-null Int counts; the field Collect starts with a capital letter.
 */
data class CenterUserStata(
    val Collect: Int,        //收藏
    val day: Int,            //已入驻
    val fans: Int,          //粉丝数
    val follow: Int,         //关注
    val notes: Int          //笔记
)
