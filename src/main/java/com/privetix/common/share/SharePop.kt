/*
 * Shows an XPopup bottom sheet with two share targets and a cancel button. The caller sets a
 * ShareBean with setData and then calls showPop. Each share tap passes flag 0 or 1 to
 * dealShareWXFlag, which picks the ShareProxy call by the bean's shareType, and then the sheet
 * closes.
 */
package com.privetix.common.share

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.privetix.common.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

class SharePop(context: Context) : BottomPopupView(context) {

    /**
     * Being lateinit, it must be set through setData before a share icon is tapped, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var shareBean: ShareBean
    override fun getImplLayoutId(): Int {
        return R.layout.pop_layout_share
    }

    override fun onCreate() {
        super.onCreate()

        // 0: 微信好友，1: 朋友圈
        findViewById<ImageView>(R.id.iv_share_wx_pop).setOnClickListener {
            dealShareWXFlag(0)
            dismiss()
        }

        findViewById<ImageView>(R.id.iv_share_wx_moments_pop).setOnClickListener {
            dealShareWXFlag(1)
            dismiss()
        }

        findViewById<TextView>(R.id.tv_share_pop_cancel).setOnClickListener {
            dismiss()
        }

    }

    fun setData(shareBean: ShareBean) {
        this.shareBean = shareBean
    }

    /**
     * A shareType of 1 sends the bitmap, and 2 sends the URL, title and description; any other
     * value sends nothing, though the sheet still closes.
     */
    private fun dealShareWXFlag(flag: Int) {
        if (shareBean.shareType == 1) {
            ShareProxy.getInstance().shareToWXImg(shareBean.bitmap, flag)
        } else if (shareBean.shareType == 2) {
            ShareProxy.getInstance().shareToWXUrl(
                shareBean.shareUrl,
                flag,
                shareBean.title,
                shareBean.description
            )
        }
    }

    /**
     * 显示分享弹窗
     */
    fun showPop() {
        XPopup.Builder(context)
            .asCustom(this)
            .show()
    }

}
