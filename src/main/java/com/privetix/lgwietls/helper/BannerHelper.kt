/*
 * Styles a banner with a gallery effect and rounded corners, binds the list through a new
 * HomeBannerAdapter, and sends each tap to BannerClickHelper.
 */
package com.privetix.lgwietls.helper

import android.content.Context
import android.view.View

import com.privetix.factory.data.BannerBean
import com.privetix.lgwietls.adapter.HomeBannerAdapter
import com.youth.banner.Banner

object BannerHelper {
    fun dealBanner(
        context: Context,
        topBanner: Banner<BannerBean, HomeBannerAdapter>,
        bannerList: List<BannerBean>
    ) {
        // An empty list leaves the visibility as it was, but the banner is still configured.
        if (bannerList.isNotEmpty()) {
            topBanner.visibility = View.VISIBLE
        }
        val adapter = HomeBannerAdapter(bannerList)
        topBanner.setBannerGalleryEffect(0, 16, 1.0f)
        topBanner.setBannerRound(20.0f)
        topBanner.adapter = adapter
        // position indexes bannerList, the same list given to the adapter.
        adapter.setOnBannerListener { data, position ->
            val bannerBean = bannerList[position]
            BannerClickHelper.dealBanner(context, bannerBean)
        }
    }
}
