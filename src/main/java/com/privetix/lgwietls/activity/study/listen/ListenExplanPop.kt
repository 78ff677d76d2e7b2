/*
 * Shows a popup attached to a view, with no shadow and no soft input, which view_close dismisses.
 * showPop builds it through XPopup on the first use and only reshows it on later calls.
 */
package com.privetix.lgwietls.activity.study.listen

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import com.privetix.lgwietls.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupType
import kotlinx.android.synthetic.main.layout_listen_explan.view.*

@SuppressLint("ViewConstructor")
class ListenExplanPop(context: Context) : AttachPopupView(context) {

    private var show: BasePopupView? = null

    override fun initPopupContent() {
        super.initPopupContent()
        view_close.setOnClickListener {
            dismiss()
        }
    }

    fun showPop(view: View) {
        // Only the first call attaches the popup to its view; later calls ignore the view passed
        // in.
        if (show != null) {
            this.show()
        } else {
            val build = XPopup.Builder(context)
                    .atView(view)
                    .autoOpenSoftInput(false)
                    .popupType(PopupType.Bottom)
                    .hasShadowBg(false)
                    .asCustom(this)
                    .show()
            this.show = build
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_listen_explan
    }
}
