/*
 * Centred confirmation popup shown after a memory is published, with its message built from type.
 * Back press and outside touches are turned off, so only the confirm button closes it.
 */
package com.privetix.lgwietls.kaoya.exammemories.pop

import android.content.Context
import android.widget.TextView

import com.privetix.lgwietls.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

class WriteMemoriesSuccessDialog(context: Context, val type: Int) : CenterPopupView(context) {

    var show : BasePopupView ?= null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_write_memories_success
    }

    override fun initPopupContent() {
        super.initPopupContent()

        // Types 1 and 2 each map to their own label; any other value, including 0 or a negative
        // number, falls back to the third label.
        val typName = when(type) {
            1 -> "听力"
            2 -> "阅读"
            else -> "口语"
        }
        findViewById<TextView>(R.id.tv_tip_txt).text = typName+"回忆发布成功"
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            dismiss()
        }
    }

    fun showPop() {
        // After the first call, the wrapper is kept and shown again instead of being rebuilt.
        if (show != null) {
            show()
        } else {
            show = XPopup.Builder(context)
                .hasShadowBg(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(this)
                .show()
        }
    }
}
