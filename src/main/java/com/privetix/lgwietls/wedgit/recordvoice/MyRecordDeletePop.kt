/*
 * Shows a centered confirmation popup with a tip and two buttons. Each button closes the popup and
 * then reports onLeft or onRight to mOnDeleteListener. onCreate sets the default cancel and delete
 * labels. setTipText, called before showing, replaces the tip and both labels when init runs.
 */
package com.privetix.lgwietls.wedgit.recordvoice

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import com.privetix.lgwietls.R
import com.privetix.lgwietls.callback.OnDeleteListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

/**
 * @FileName:MyRecordDeletePop
 */
class MyRecordDeletePop(context: Context) : CenterPopupView(context) {

    /**
     * An empty title makes init keep the default labels and the layout's tip, even if left and
     * right were set.
     */
    var title = ""

    // renamed accessors avoid clashing with View.getLeft()/getRight()
    @get:JvmName("getLeft_2")
    var left = ""

    @get:JvmName("getRight_2")
    var right = ""

    var show: BasePopupView? = null

    var mOnDeleteListener: OnDeleteListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.layout_pop_my_voice_delete
    }

    var tvleft: TextView? = null
    var tvRight: TextView? = null
    var tv_delete_tip: TextView? = null
    override fun onCreate() {
        super.onCreate()
        tvleft = findViewById(R.id.btnLeft)
        tvRight = findViewById(R.id.btnRight)
        tv_delete_tip = findViewById(R.id.tv_delete_tip)

        tvleft?.text="取消"
        tvRight?.text="删除"
        // Each button dismisses first and then notifies the listener; with no listener it only
        // closes.
        tvleft?.setOnClickListener {
            dismiss()
            mOnDeleteListener?.onLeft()
        }
        tvRight?.setOnClickListener {
            dismiss()
            mOnDeleteListener?.onRight()
        }
    }

    override fun init() {
        super.init()
        if (!TextUtils.isEmpty(title)) {
            tvleft?.text = left
            tvRight?.text = right
            tv_delete_tip?.text = title
        }
    }



    fun setTipText(title: String, left: String, right: String) {
        this.title = title
        this.left = left
        this.right = right
    }

    fun showPop() {
        // Keeps the popup view returned by show so callers can reach it later.
        show = XPopup.Builder(context).asCustom(this).show()
    }
}
