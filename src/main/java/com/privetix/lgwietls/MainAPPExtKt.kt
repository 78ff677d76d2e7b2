/*
 * Sends the user to the screen named by the launch ad held in MainActivity.mAd, picking the target
 * from its questionCate. Categories 2 to 7 each map to one action, and any other value, or a null
 * ad, does nothing.
 */
@file:JvmName("MainAPPExtKt")

package com.privetix.lgwietls

import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.rxbus.RxBus
import com.privetix.factory.persistence.Account
import com.privetix.factory.rx.FoundEvent
import com.privetix.factory.rx.FOUND_DOWNLOAD
import com.privetix.factory.rx.MAIN_TAB_FOUND
import com.privetix.factory.sp.IdentSPUtil
import com.privetix.lgwietls.activity.common.BaiduActivity
import com.privetix.lgwietls.activity.common.DealActivity
import com.privetix.lgwietls.login.LoginIndexActivity

fun MainActivity.initAdJump() {
    if (mAd != null) {
        Log.e("启动", "initData: " + mAd)
        when (mAd!!.questionCate) {
            2 -> {
                // Ads whose url starts with this host get their own activity, and any other url
                // opens in DealActivity with the ad content.
                if (mAd!!.url.startsWith("https://p.qiao.baidu.com")) {
                    BaiduActivity.start(this)
                } else {
                    DealActivity.show(this, mAd!!.content, mAd!!.url)
                }
            }
            3 -> {
                ARouter.getInstance().build("/found/info/detail")
                    .withString("id", mAd!!.word)
                    .withInt("type", 1)
                    .navigation()
            }
            4 -> {
                ARouter.getInstance().build("/study/active/detail")
                    .withString("id", mAd!!.word)
                    .navigation()
            }
            5 -> {
                // Posts to the tag that MainActivity listens on, where the handler turns
                // MAIN_TAB_FOUND into selecting the found tab.
                RxBus.getDefault().post(FoundEvent(MAIN_TAB_FOUND, FOUND_DOWNLOAD), "JUMP_TO_PAGE")
                IdentSPUtil.setShowCommunityDia(true)
            }
            6 -> {
                ARouter.getInstance().build("/study/course/recommend/detail")
                    .withString("id", mAd!!.word)
                    .navigation()
            }

            7 -> {
                // Opens the login screen only for users who are not signed in.
                if (Account.isLogin()) {
                    return
                }
                LoginIndexActivity.start(this)
            }
        }
    }
}
