/*
 * Shows a centred XPopup with a text and one button that calls the listener's clickOk with an
 * empty string. showPop builds the popup on its first call, with a shadow background and no
 * dismissal by back press or outside touch, and later calls reuse the stored BasePopupView.
 */
package com.privetix.lgwietls.view.dialog

import android.content.Context
import android.widget.TextView
import com.privetix.lgwietls.R
import com.privetix.lgwietls.view.listener.onClickDialogListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

class TextTipDialog(context: Context, tipContent: String, listener: onClickDialogListener) :
    CenterPopupView(context) {
    private var conetnt: String = tipContent
    var clickListener: onClickDialogListener? = listener
    var show: BasePopupView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_text_tip
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.tvTextPopTip).text = conetnt
        // The button does not dismiss the popup here; closing it is left to the listener.
        findViewById<TextView>(R.id.tvTextPopBtn).setOnClickListener {
            if (null != clickListener) {
                clickListener?.clickOk("")
            }
        }
    }

    fun showPop() {
        if (show != null) {
            show?.show()
        } else {
            show = XPopup.Builder(getContext())
                .hasShadowBg(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(this).show()
        }
    }
}
