/*
 * Reports sign results from SignActivity under a single event id. A map attribute separates
 * success from failure, and failures also carry the message.
 */
package com.privetix.lgwietls.eventstatistics

import com.privetix.lgwietls.activity.study.sign.SignActivity
import com.umeng.analytics.MobclickAgent

//打卡结果
/**
 * 成功或失败，失败原因
 */
fun SignActivity.mobSignResultOk(){
    val map = mapOf("是否成功" to "是")
    MobclickAgent.onEvent(this, "um-sign-result",map)
}

fun SignActivity.mobSignResultFail(messae:String){
    val map = mapOf("是否成功" to "否","失败原因" to messae)
    MobclickAgent.onEvent(this, "um-sign-result",map)
}
