/*
 * A bottom sheet popup whose copy button puts a fixed account string on the clipboard and then
 * calls the listener's goCopyWeChat. showPop builds and opens the popup through XPopup on the
 * first call and keeps the returned view in show.
 */
package com.privetix.usrcenter

import android.content.Context
import android.widget.TextView
import com.privetix.common.utils.CopyUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView

class PublicCodeDialog(
    listener: PublicCodeDialogListener,
    context: Context
) : BottomPopupView(context) {
    var show: BasePopupView? = null
    val listener: PublicCodeDialogListener = listener
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_public_code_layout;
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.copyTv).setOnClickListener {
            CopyUtil.copyText(context, "example-account")
            listener?.goCopyWeChat()
        }
    }

    fun showPop() {
        // Once show holds the built view, later calls reopen this same popup instead of building
        // it again.
        if (show != null) {
            show()
        } else {
            show = XPopup.Builder(context).autoOpenSoftInput(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(this).show()
        }
    }
}
