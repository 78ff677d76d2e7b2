/*
 * Shows a list of BannerBean items in a gallery-style Banner and passes item clicks to the
 * caller's listener, dropping clicks that ClickUtil reports as too fast.
 */
package com.privetix.base.banner

import android.view.View
import com.privetix.common.utils.ClickUtil
import com.privetix.factory.data.BannerBean
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener

object BannerHelper {

    /**
     * banner数据处理以及展示
     */
    fun dealBanner(
        topBanner: Banner<BannerBean, LGWBannerAdapter>, bannerList: List<BannerBean>,
        listener: OnBannerListener<BannerBean>
    ) {
        if (bannerList.isNotEmpty()) {
            topBanner.visibility = View.VISIBLE
        }
        //banner adapter数据赋值、条目点击跳转
        val bannerAdapter = LGWBannerAdapter(bannerList)
        topBanner.setBannerGalleryEffect(8, 8, .9f)
        topBanner.setAdapter(bannerAdapter)
        bannerAdapter.setOnBannerListener { data, position ->
            if (ClickUtil.isFastClick()) return@setOnBannerListener
            // The item is looked up by position in the caller's list, not in the adapter's data.
            listener.OnBannerClick(bannerList[position], position)
        }
    }
}
