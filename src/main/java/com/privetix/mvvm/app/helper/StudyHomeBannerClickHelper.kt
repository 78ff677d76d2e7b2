/*
 * Turns a banner or pop-up ad click into an ARouter navigation, chosen by a numeric type code
 * given as a string. dealAction sends 1 to information detail, 2 to activity detail and 3 to a web
 * page. dealAdPop uses the same route for 3 but swaps the targets of 1 and 2. The id routes show a
 * toast and stop when id is empty, and the web route stops without a toast when url is empty. An
 * empty type, or a number with no branch, leads to no navigation.
 */
package com.privetix.mvvm.app.helper

import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils

object StudyHomeBannerClickHelper {
    // （1 跳转到资讯 2 跳转到活动 3 跳转到h5）
    const val BANNER_JUMP_INFORMATION = 1
    const val BANNER_JUMP_ACTIVE = 2
    const val BANNER_JUMP_H5 = 3

    /**
     * id is read only for codes 1 and 2, and url only for code 3.
     */
    fun dealAction(type: String, id: String, url: String) {
        if (TextUtils.isEmpty(type)) return
        // toInt throws NumberFormatException on text such as "abc". A value such as "4" matches no
        // branch, so nothing happens.
        when (type.toInt()) {
            BANNER_JUMP_INFORMATION -> {
                if (TextUtils.isEmpty(id)) {
                    ToastUtils.showShort("请上传资讯内容id")
                    return
                }
                ARouter.getInstance().build("/found/info/detail")
                    .withString("id", id)
                    .navigation()

            }
            BANNER_JUMP_ACTIVE -> {
                if (TextUtils.isEmpty(id)) {
                    ToastUtils.showShort("请上传活动内容id")
                    return
                }
                ARouter.getInstance().build("/study/active/detail")
                    .withString("id", id)
                    .navigation()
            }
            BANNER_JUMP_H5 -> {
                if (TextUtils.isEmpty(url)) return
                ARouter.getInstance()
                    .build(if (url.startsWith("https://p.qiao.baidu.com")) "/app/baidu" else "/app/web") //如果是咨询 则走百度和客
                    .withString("title", "示例课堂")
                    .withString("url", url)
                    .navigation()
            }
        }
    }

    // Pop-up ads use the opposite codes for 1 and 2: 1 opens an activity, 2 opens information
    fun dealAdPop(type: String, id: String, url: String) {
        if (TextUtils.isEmpty(type)) return
        // Parsed exactly as in dealAction, so a non-numeric type also throws here.
        when (type.toInt()) {
            BANNER_JUMP_INFORMATION -> {
                if (TextUtils.isEmpty(id)) {
                    ToastUtils.showShort("请上传活动内容id")
                    return
                }
                // With type "1", dealAdPop opens this activity detail page, while dealAction given
                // the same arguments opens information detail.
                ARouter.getInstance().build("/study/active/detail")
                    .withString("id", id)
                    .navigation()
            }
            BANNER_JUMP_ACTIVE -> {
                if (TextUtils.isEmpty(id)) {
                    ToastUtils.showShort("请上传资讯内容id")
                    return
                }
                ARouter.getInstance().build("/found/info/detail")
                    .withString("id", id)
                    .navigation()
            }
            BANNER_JUMP_H5 -> {
                if (TextUtils.isEmpty(url)) return
                ARouter.getInstance()
                    .build(if (url.startsWith("https://p.qiao.baidu.com")) "/app/baidu" else "/app/web") //如果是咨询 则走百度和客
                    .withString("title", "示例课堂")
                    .withString("url", url)
                    .navigation()
            }
        }
    }
}
