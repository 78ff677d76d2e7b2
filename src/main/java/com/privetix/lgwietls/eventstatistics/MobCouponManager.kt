/*
 * Counts taps in the coupon screens of the Mine section as Umeng events, using the application
 * context, one event for each call.
 */
package com.privetix.lgwietls.eventstatistics

import com.privetix.common.common.app.Application
import com.umeng.analytics.MobclickAgent

//我的
//优惠券使用流程点击次数
fun mobCouponSeMsgClick(){
    MobclickAgent.onEvent(Application.getInstance(), "um_mine_couponusemsg")
}

//我的
//优惠券上传记录点击次数
fun mobCouponDetailUserClick(){
    MobclickAgent.onEvent(Application.getInstance(), "um_mine_coupondetailuse")
}
