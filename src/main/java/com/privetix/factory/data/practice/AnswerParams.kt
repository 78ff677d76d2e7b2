package com.privetix.factory.data.practice

/**
 * 提交答案的参数：testid 题目id，fid 分类id，pid 父题目id，resultid/newid 本次练习记录，
 * answer 用户答案，time 用时（秒），really 正确答案（为空时不提交），typeid 练习类型
 */
data class AnswerParams(
    var testid: String = "",
    var fid: String = "",
    var pid: String = "",
    var resultid: Int = 0,
    var newid: Int = 0,
    var answer: String = "",
    var time: Int = 0,
    var really: String = "",
    var typeid: Int = 0
) : java.io.Serializable
