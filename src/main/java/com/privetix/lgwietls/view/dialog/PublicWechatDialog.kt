/*
 * A centred popup offering to open WeChat: OK calls AppHelper.openWeChat and then closes, and
 * cancel only closes. showPop wraps the popup in XPopup once and caches the result in show.
 */
package com.privetix.lgwietls.view.dialog

import android.content.Context
import android.widget.TextView
import com.privetix.common.helper.AppHelper
import com.privetix.lgwietls.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

class PublicWechatDialog(context: Context) : CenterPopupView(context) {
    var show: BasePopupView? = null
    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.cancelTv).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.okTv).setOnClickListener {
            AppHelper.openWeChat(context)
            dismiss()
        }
    }


    /**
     * The back key dismisses the popup but a touch outside does not; later calls reshow the cached
     * popup instead of building a new one.
     */
    fun showPop(){
        if (show != null) {
            show?.show()
        } else {
          show=XPopup.Builder(context)
                .dismissOnBackPressed(true).dismissOnTouchOutside(false)
                .asCustom(this).show()

        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_public_wechat_layout
    }
}
