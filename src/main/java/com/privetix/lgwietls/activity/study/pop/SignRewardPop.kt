/*
 * Centred reward popup with two image buttons: one calls AppHelper.goToWeChatProgram and then
 * closes the popup, the other only closes it. The back key closes it but a tap outside does not,
 * and showPop builds it once and reopens the stored instance afterwards.
 */
package com.privetix.lgwietls.activity.study.pop

import android.content.Context
import android.widget.ImageView

import com.privetix.common.helper.AppHelper
import com.privetix.lgwietls.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

/**
 * @Description: 签到奖励
 */
class SignRewardPop(context: Context) : CenterPopupView(context) {
    var show: BasePopupView? = null


    override fun getImplLayoutId(): Int {
        return R.layout.pop_sign_reward
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<ImageView>(R.id.ivFuliBtn).setOnClickListener {
            AppHelper.goToWeChatProgram(context)
            dismiss()
        }
        findViewById<ImageView>(R.id.ivFuliColse).setOnClickListener {
            dismiss()
        }

    }

    fun showPop() {
        // Only the first call builds the popup through XPopup.Builder; later calls show the
        // instance kept in show, with the same settings.
        show?.let {
            it.show()
        } ?: kotlin.run {
            show = XPopup.Builder(context)
                .dismissOnBackPressed(true) // 按返回键是否关闭弹窗，默认为true
                .dismissOnTouchOutside(false) // 点击外部是否关闭弹窗，默认为true
                .asCustom(this)
                .show()
        }
    }

    var selectListener: OnSelectStringListener? = null

    interface OnSelectStringListener {
        fun onString(string: String)
    }
}
