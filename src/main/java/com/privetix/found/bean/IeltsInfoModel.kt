package com.privetix.found.bean

/**
 * @data 雅思资讯详情内容实体
 * @param author 作者
 * @param cate 类型
 * @param content 内容
 * @param id 资讯ID
 */
data class IeltsInfoModel(val author:String,val cate:String,val content:String,val count:String,
                          val createTime:String,val id:String,val image:String,val isPush:String,val isShow:String,
                          val isTop:String,val keywords:String,val name:String,val pic:String,val pushTime:String
                          ,val sort:String,val summary:String,val viewCount:String)
