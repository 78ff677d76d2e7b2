/*
 * Shows a centred XPopup tip with the given text, and the tip closes itself two seconds after its
 * content is set up. The XPopup wrapper is built on the first showPop call and reused on later
 * calls. A callback added through addPopCallBack is read only when the popup dismisses, so it can
 * be attached at any point before that.
 */
package com.privetix.base.view

import android.content.Context
import android.widget.TextView
import com.privetix.base.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.XPopupCallback

class CommonTipPop(
    context: Context,
    tip: String
) : CenterPopupView(context) {
    /**
     * Holds the popup built on the first showPop call, so later calls re-show it instead of
     * wrapping this same view in a second XPopup.
     */
    private var show: BasePopupView? = null
    private var mSimplePopUpCallBack: SimplePopUpCallBack? = null
    var mTip = ""

    init {
        mTip = tip
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_delete_pop
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.tvTip).text = mTip
        // Closes the tip 2000 ms after its content is set up, so callers never have to dismiss it
        // themselves.
        findViewById<TextView>(R.id.tvTip).postDelayed(
            {
                dismiss()
            }, 2000
        )
    }

    fun addPopCallBack(callBack: SimplePopUpCallBack): CommonTipPop {
        mSimplePopUpCallBack = callBack
        return this
    }

    fun showPop() {
        if (show != null) {
            show?.show()
        } else {
            show = XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .setPopupCallback(object : XPopupCallback {
                    override fun onCreated() {
                    }

                    override fun beforeShow() {
                    }

                    override fun onShow() {
                    }

                    // Only dismissal reaches the callback, and its onClick is never called from
                    // here.
                    override fun onDismiss() {
                        mSimplePopUpCallBack?.onDismiss()
                    }

                    // Returning false leaves the back press unconsumed by this callback.
                    override fun onBackPressed(): Boolean {
                        return false
                    }

                })
                .asCustom(this).show()
        }
    }

}
