/*
 * A centered popup. Close and cancel dismiss it, while charge opens the order route and leaves the
 * popup up. showPop builds the XPopup wrapper on first use and re-shows that same instance after
 * that.
 */
package com.privetix.lgwietls.my.mitang

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.privetix.lgwietls.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.android.synthetic.main.layout_pop_mitang_not_enough.view.*

class MiTangNotEnoughPop(context: Context) : CenterPopupView(context) {

    override fun initPopupContent() {
        super.initPopupContent()

        btn_close.setOnClickListener {
            dismiss()
        }
        btn_cancel.setOnClickListener {
            dismiss()
        }
        btn_charge.setOnClickListener {
            ARouter.getInstance().build("/app/center/mitang/order").navigation()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.layout_pop_mitang_not_enough

    // Caches the popup view so repeated showPop calls reuse one view instead of wrapping this
    // instance again.
    private var show: BasePopupView? = null


    fun showPop() {
        if (show != null) {
            show!!.show()
        } else {
            // Back key dismisses, touching outside does not, and no dimmed shadow is drawn behind
            // it.
            show = XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .asCustom(this)
                .show()
        }
    }
}
