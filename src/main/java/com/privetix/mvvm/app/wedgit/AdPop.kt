/*
 * Centered ad popup: the image is loaded from the promo host plus the ad's pic path. Tapping the
 * image passes the ad's type, content id and url to StudyHomeBannerClickHelper and then closes the
 * popup, while the close button only closes it. showPop builds the XPopup wrapper on the first
 * call, with a shadow and with back press and outside touches ignored, and reuses it after that.
 */
package com.privetix.mvvm.app.wedgit

import android.content.Context
import android.widget.ImageView
import com.privetix.common.utils.glide.GlideUtil
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.helper.StudyHomeBannerClickHelper
import com.privetix.mvvm.app.home.studyhome.model.HomeAd
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

class AdPop(ad: HomeAd, context: Context) : CenterPopupView(context) {

    private var mAdModel:HomeAd=ad
    private var show: BasePopupView? = null

    override fun getImplLayoutId(): Int = R.layout.layout_pop_ad

    override fun initPopupContent() {
        super.initPopupContent()

        if (mAdModel != null) {
            GlideUtil.load("https://www.promo.example" + mAdModel!!.pic, findViewById(R.id.image_ad))
        }

        findViewById<ImageView>(R.id.image_ad).setOnClickListener {
            if (mAdModel!=null){
                // The helper gets the raw fields and decides what to open; the popup closes either
                // way.
                StudyHomeBannerClickHelper.dealAdPop(mAdModel.type, mAdModel.contentId, mAdModel.url)
            }
            dismiss()
        }

        findViewById<ImageView>(R.id.btn_close).setOnClickListener {
            dismiss()
        }
    }

    fun showPop() {
        // Only the first call builds and stores the wrapper; later calls show the same popup
        // again.
        if (show != null) {
            show()
        } else {
            show = XPopup.Builder(context)
                    .hasShadowBg(true)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(this)
                    .show()
        }
    }
}
