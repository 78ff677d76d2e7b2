/*
 * Clickable row for adding a teacher on WeChat. Each constructor inflates the same layout into
 * this view and sets the same click handler. A click first copies the current WeChat id to the
 * clipboard, then shows a confirm popup whose right button opens WeChat. The id defaults to
 * "demoTeacherWx" until setWechat replaces it.
 */
package com.privetix.mvvm.app.wedgit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.privetix.base.view.CommonTextTipAndClickPop
import com.privetix.common.helper.AppHelper
import com.privetix.common.utils.CopyUtil
import com.privetix.mvvm.app.R

/**
 *@describe 添加讲师微信的控件
 */
class AddTeacherWechatView : RelativeLayout {
    /**
     * The click handlers read this at click time, so a value set later by setWechat is the one
     * that gets copied.
     */
    var mWechat: String = ""

    constructor(context: Context) : super(context) {
        // The listener goes on the view that inflate returns, which is this layout itself, so the
        // whole row is the tap target.
        LayoutInflater.from(context).inflate(R.layout.layout_add_teacher_wechat, this).setOnClickListener {
            CopyUtil.copyText(context, mWechat)
            CommonTextTipAndClickPop(context).setLeftText("再想想")
                    .setTitleAndContent("提   示", "已复制微信号，是否去微信添加？")
                    .setTextColor(R.color.font_dark_dark, R.color.gray_666666, R.color.gray_aaa, R.color.colorAccent)
                    .setRightListener("马上去") {
                        AppHelper.openWeChat(context)
                    }.showPop()
        }
        // Set after the listener is installed, which is fine because the listener reads it only
        // when tapped.
        mWechat = "demoTeacherWx"
    }

    /**
     * Same body as the one-argument constructor; any change must be made in all three.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_add_teacher_wechat, this).setOnClickListener {
            CopyUtil.copyText(context, mWechat)
            CommonTextTipAndClickPop(context).setLeftText("再想想")
                    .setTitleAndContent("提   示", "已复制微信号，是否去微信添加？")
                    .setTextColor(R.color.font_dark_dark, R.color.gray_666666, R.color.gray_aaa, R.color.colorAccent)
                    .setRightListener("马上去") {
                        AppHelper.openWeChat(context)
                    }.showPop()
        }
        mWechat = "demoTeacherWx"
    }

    /**
     * Also used when a style attribute is given; the body matches the other two.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_add_teacher_wechat, this).setOnClickListener {
            CopyUtil.copyText(context, mWechat)
            CommonTextTipAndClickPop(context).setLeftText("再想想")
                    .setTitleAndContent("提   示", "已复制微信号，是否去微信添加？")
                    .setTextColor(R.color.font_dark_dark, R.color.gray_666666, R.color.gray_aaa, R.color.colorAccent)
                    .setRightListener("马上去") {
                        AppHelper.openWeChat(context)
                    }.showPop()
        }
        mWechat = "demoTeacherWx"
    }

    /**
     * 设置微信号
     */
    fun setWechat(wechat: String) {
        // Takes effect on the next tap; nothing is reloaded.
        mWechat = wechat;
    }
}
