/*
 * Carries out a banner tap by acting on the banner's questionCate string. Each value from "2" to
 * "6" opens a web page, an article, a course detail route, or a community event. Any other value,
 * including "1", does nothing.
 */
package com.privetix.lgwietls.helper

import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.rxbus.RxBus
import com.privetix.factory.data.BannerBean
import com.privetix.factory.sp.IdentSPUtil
import com.privetix.lgwietls.activity.common.BaiduActivity
import com.privetix.lgwietls.activity.common.DealActivity
import com.privetix.lgwietls.community.activity.CommunityArticleActivity

object BannerClickHelper {
    fun dealBanner(context: Context, bannerBean: BannerBean) {
        when (bannerBean.questionCate) {
            //none
            "1" -> {

            }
            //h5
            "2" -> {
                // An answer that starts with this one URL prefix opens BaiduActivity. Any other
                // answer opens DealActivity with the banner name as the title.
                if (bannerBean.answer.startsWith("https://p.qiao.baidu.com")) {
                    BaiduActivity.start(context)
                } else {
                    DealActivity.show(context, bannerBean.name, bannerBean.answer)
                }
            }
            //文章
            "3" -> {
                // expandId is used as the article id.
                CommunityArticleActivity.start(context, bannerBean.expandId)
            }
            //course detail
            "4" -> {
                ARouter.getInstance().build("/study/course/detail")
                    .withString("id", bannerBean.expandId)
                    .navigation()
            }
            //跳转到圈圈，展示弹窗
            "5" -> {
                // Stores the show-dialog preference first, then posts true under
                // GO_COMMUNITY_SHOW_DIA for any subscriber.
                IdentSPUtil.setShowCommunityDia(true)
                RxBus.getDefault().post(true, "GO_COMMUNITY_SHOW_DIA")
            }
            //course detail
            "6" -> {
                // Uses the same route and id field as "4".
                ARouter.getInstance().build("/study/course/detail")
                    .withString("id", bannerBean.expandId)
                    .navigation()
            }
        }
    }
}
