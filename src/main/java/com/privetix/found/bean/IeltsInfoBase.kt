package com.privetix.found.bean

/**
 * @data 雅思资讯详情
 * @param code 状态码
 * @param data 内容
 * @param recommend 推荐列表
 */
data class IeltsInfoBase(val code:Int,val data:IeltsInfoModel,val recommend:List<IeltsInfoModel>)
