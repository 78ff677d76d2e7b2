/*
 * Attaches a small popup below a given view that offers two visibility choices and reports the
 * tapped one to the listener as an index and a label: 0 for the first choice, 1 for the second.
 * Tapping a choice does not dismiss the popup; only a back press or a touch outside it does.
 */
package com.privetix.lgwietls.my.pop

import android.content.Context
import android.view.View
import android.widget.TextView
import com.privetix.lgwietls.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.enums.PopupPosition

class LimitPop(mlimitList: OnLimitSelectListener, context: Context) : AttachPopupView(context) {

    private var limitList: OnLimitSelectListener? = mlimitList

    override fun getImplLayoutId() = R.layout.layout_pop_limit

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.tvLimitOnlySelf).setOnClickListener {
            limitList?.onLimit(0, "仅自己可见")
        }
        findViewById<TextView>(R.id.tvLimitPublic).setOnClickListener {
            limitList?.onLimit(1, "公开")
        }
    }


    /**
     * Builds a new XPopup on each call, with no shadow behind it.
     */
    fun showPop(view: View) {
        XPopup.Builder(context)
            .hasShadowBg(false)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .atView(view)
            .popupPosition(PopupPosition.Bottom)
            .asCustom(this).show()
    }


    interface OnLimitSelectListener {
        fun onLimit(index: Int, labelStr: String)
    }
}
