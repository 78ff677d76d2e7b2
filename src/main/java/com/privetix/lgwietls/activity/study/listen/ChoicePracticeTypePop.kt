/*
 * Shows a bottom sheet for choosing the practice type. One button only closes it; the other passes
 * its view to the listener set through addClickListener and then closes. showPop builds the popup
 * through XPopup on the first call, with no shadow and no soft input, and only reshows it after
 * that.
 */
package com.privetix.lgwietls.activity.study.listen

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import com.privetix.lgwietls.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupType
import kotlinx.android.synthetic.main.layout_pop_practice.view.*

/**
 * @description 底部弹窗
 */
@SuppressLint("ViewConstructor")
class ChoicePracticeTypePop(context: Context) : BottomPopupView(context) {

    // This is optional; if no listener was added, the sentence button still closes the sheet.
    private var mListener: View.OnClickListener? = null
    private var show: BasePopupView? = null

    override fun initPopupContent() {
        super.initPopupContent()
        btn_listen_question.setOnClickListener {
            dismiss()
        }
        btn_listen_sentence.setOnClickListener {
            mListener?.onClick(it)
            dismiss()
        }
    }

    fun addClickListener(listener: View.OnClickListener) {
        this.mListener = listener
    }

    fun showPop() {
        // The stored builder result is only checked for null, as a sign that the XPopup setup has
        // already run.
        if (show != null) {
            this.show()
        } else {
            val build = XPopup.Builder(context)
                    .autoOpenSoftInput(false)
                    .popupType(PopupType.Bottom)
                    .hasShadowBg(false)
                    .asCustom(this)
                    .show()
            this.show = build
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_pop_practice
    }
}
