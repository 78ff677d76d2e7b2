@file:JvmName("CenterUserModelKt")

package com.privetix.usrcenter.model

/**
 * Codes run 0 to 11; they are not const, so Java reads them through CenterUserModelKt getters.
 */
val CNETR_WRONG_BOOK = 0               //错题本 0

val CNETR_REWRITING_RECORD = 1         //重写记录 1

val CNETR_REPORT = 2

val CNETR_MY_NOTE = 3                   //我的笔记

val CNETR_TOPIC_COLLECTION = 4         //话题收藏

val CNETR_PUBLIC_NUM = 5               //公众号

val CNETR_ONLINE_SERVICE = 6           //在线客服

val CNETR_APP_GOOD = 7               //评价

val CNETR_FEEDBACK = 8                 //问题反馈与帮助

val CNETR_LISTEN = 9                   // 我的听录

val CNETR_APP_MITANG = 10                //蜜糖

val CNETR_CLASS_SCHEDULE = 11   //课表
