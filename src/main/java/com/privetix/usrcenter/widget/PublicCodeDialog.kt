/*
 * Shows a bottom popup whose copy button puts a fixed text on the clipboard and then notifies the
 * listener given at construction. showPop builds the popup through XPopup on its first call and
 * keeps the result in show, so later calls re-show this same instance instead of building another.
 */
package com.privetix.usrcenter.widget

import android.content.Context
import android.widget.TextView

import com.privetix.common.utils.CopyUtil
import com.privetix.usrcenter.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView

class PublicCodeDialog(
    val listener: PublicCodeDialogListener,
    context: Context
) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_public_code_layout
    }

    var show: BasePopupView? = null

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.copyTv).setOnClickListener {
            val weChat = "example-public-code"
            context.let { context ->
                CopyUtil.copyText(context, weChat)
                listener.goCopyWeChat()
            }
        }
    }

    fun showPop() {
        if (show != null) {
            show()
            return
        }
        show = XPopup.Builder(context).autoOpenSoftInput(true).dismissOnTouchOutside(true)
            .dismissOnBackPressed(true).asCustom(this).show()
    }
}
