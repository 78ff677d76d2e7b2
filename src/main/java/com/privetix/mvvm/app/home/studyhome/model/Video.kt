package com.privetix.mvvm.app.home.studyhome.model

/**
 * platStatus is the only var; every other field is fixed once built.
 */
data class Video(
    val name:String,//	视频名称
    val sdkId:String,//	视频sdk_id
    val videoUrl:String,
    var platStatus:Int,//	平台处理状态
    val record:Long,//	播放记录时间
    val free:Int,//	资源是否免费
    val isPay:Int,//	资源是否购买
    val integral:Int,//兑换时所需要积分
    val image:String//	封面图
)
