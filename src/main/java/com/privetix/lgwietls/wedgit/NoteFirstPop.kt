/*
 * Centered notice that closes only through its OK button, because back press and outside touches
 * are disabled. Creating it clears the stored show-note flag through IdentSPUtil. The first
 * showPop call builds the XPopup, and later calls re-show it.
 */
package com.privetix.lgwietls.wedgit

import android.content.Context
import android.widget.TextView

import com.privetix.factory.sp.IdentSPUtil
import com.privetix.lgwietls.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

class NoteFirstPop(context: Context) : CenterPopupView(context) {
    private var show: BasePopupView? = null

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvOk).setOnClickListener { dismiss() }
        IdentSPUtil.setShowNotePop(false)
    }

    fun showPop() {
        if (show == null) {
            show = XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(this@NoteFirstPop).show()
        } else {
            show!!.show()
        }
    }


    override fun getImplLayoutId() = R.layout.pop_layout_first_note
}
