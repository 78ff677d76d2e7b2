@file:JvmName("FoundEventKt")

package com.privetix.factory.rx

//公告
const val FOUND_INFO = 0

//资源下载
const val FOUND_DOWNLOAD = 1

//活动
const val FOUND_ACTIVE = 5

//考场忆写
const val FOUND_KAOYA = 4

//学习MAIN_TAB_STUDY
const val MAIN_TAB_STUDY:Int = 0

//课程
const val MAIN_TAB_COURSE:Int = 1

//发现
const val MAIN_TAB_FOUND:Int = 2
