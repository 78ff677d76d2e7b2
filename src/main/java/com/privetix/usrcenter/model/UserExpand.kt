package com.privetix.usrcenter.model

/**
 * Every field is a non-null String, yes/no flags and scores included, so callers compare text
 * rather than booleans or numbers.
 */
data class UserExpand(
    val abroadCountry: String,//留学国家
    val abroadTime: String,//留学开始时间
    val createTime: String,
    val grade: String,//分数
    val history: String,//是否有过考试史
    val historyDetail: String,//过往分数
    val id: String,//id
    val isIeltsTest: String,//是否参加过雅思考试
    val isLevelFour: String,//是否有四级证书
    val jump: String,
    val lastScore: String,
    val model: String,
    val planTestTime: String,//计划考试时间
    val position: String,
    val preparationTime: String,//准备时间
    val scoreDetail: String,//单项成绩信息
    val status: String,
    val target: String,//考试目标
    val testPurpose: String,//考试目的
    val testTime: String,//考试时间
    val userId: String
)
