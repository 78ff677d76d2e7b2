/*
 * Bottom share sheet with two WeChat targets, chat and Moments, plus a cancel button. setData must
 * run before a share icon is tapped, or reading the lateinit shareBean throws. Each icon passes
 * its WeChat scene constant to dealShareWXFlag, which picks image or link sharing by shareType.
 */
package com.privetix.lgwietls.wedgit

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.privetix.lgwietls.R
import com.privetix.lgwietls.utlis.ShareProxy
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX

/**
 * Description: 第 3 方分享
 */
@SuppressLint("ViewConstructor")
class SharePop(context: Context) : BottomPopupView(context) {

    lateinit var shareBean:ShareBean

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_share_wx).setOnClickListener{
            dealShareWXFlag(SendMessageToWX.Req.WXSceneSession)
        }

        findViewById<ImageView>(R.id.iv_share_wx_moments).setOnClickListener {
            dealShareWXFlag(SendMessageToWX.Req.WXSceneTimeline)
        }
        findViewById<TextView>(R.id.tv_share_pop_cancel).setOnClickListener{
            dismiss()
        }
    }

    fun setData(shareBean:ShareBean){
        this.shareBean = shareBean
    }

    /**
     * tagger is the WeChat scene to share to. A shareType of 1 sends the bitmap and 2 sends the
     * URL with title and description; any other value does nothing.
     */
    private fun dealShareWXFlag(tagger:Int){
        when(shareBean.shareType){
            1 -> {
                //分享图片
                ShareProxy.getInstance().shareToWXImg(shareBean.bitmap,tagger)
            }
            2 -> {
                //分享url
                ShareProxy.getInstance().shareToWXUrl(shareBean.shareUrl,tagger,shareBean.title,shareBean.description)
            }
        }
    }


    /**
     * Builds a new popup on every call instead of keeping a handle, and keeps XPopup's default
     * dismiss behaviour.
     */
    fun showPop(){
        XPopup.Builder(context).asCustom(this).show()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_layout_share
    }
}
