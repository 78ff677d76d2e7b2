/*
 * Bottom sheet that lists entries with "年" appended and lets the user pick one. The incoming
 * value, with "年" removed, is compared with each raw entry to highlight the match. Tapping a row
 * only records it, and the confirm button reports the recorded entry with "年" added back before
 * closing; cancel just closes. showPop builds the XPopup wrapper once and reshows it after that.
 */
package com.privetix.mvvm.app.wedgit

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.privetix.mvvm.app.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView

class BottomListPop(content: String, list: MutableList<String>, bottomPopListener: BottomPopListener, context: Context) : BottomPopupView(context) {

    private var mContentList: MutableList<String>
    private var mContent: String
    private var mBottomPopListener: BottomPopListener?=null;
    private var show: BasePopupView? = null

    init {
        // Every "年" is removed so the value matches the bare list entries; for example, "2020年"
        // becomes "2020" and matches entry "2020".
        mContent = content.replace("年", "")
        mContentList = list
        mBottomPopListener = bottomPopListener
    }

    override fun getImplLayoutId(): Int = R.layout.layout_bottom

    override fun initPopupContent() {
        super.initPopupContent()
        val layout1: LinearLayout = findViewById<LinearLayout>(R.id.linearLayout)
        for (s in mContentList) {
            val textView = TextView(context)
            // Only an exact match is highlighted; if nothing matches, no row is highlighted, but
            // confirming still reports the stripped input with "年" added.
            if (TextUtils.equals(s, mContent)) {
                textView.setTextColor(context.resources.getColor(R.color.font_purple))
                textView.setBackgroundColor(context.resources.getColor(R.color.line_grey))
            } else {
                textView.setTextColor(context.resources.getColor(R.color.font_dark_dark))
                textView.setBackgroundColor(context.resources.getColor(R.color.bg_widget_white_color))
            }
            textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            textView.gravity = Gravity.CENTER
            // Rows get 24dp side padding and 10dp top and bottom padding.
            textView.setPadding(SizeUtils.dp2px(24.0f), SizeUtils.dp2px(10.0f), SizeUtils.dp2px(24.0f), SizeUtils.dp2px(10.0f))
            // Rows show the suffix, while the list and mContent keep bare values.
            textView.text = s + "年"
            textView.setOnClickListener {
                // From here on, the confirm button reports this row's entry. Highlighting is set
                // only when the rows are built.
                mContent=s;
            }
            layout1.addView(textView)
        }

        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvSure).setOnClickListener {
            // Always reports the entry as a row shows it, e.g. "2020年", tapped or not.
            mBottomPopListener?.onBottom(mContent + "年")
            dismiss()
        }
    }

    fun showPop(){
        // The first call builds and stores the wrapper; later calls reshow the same popup.
        if (show != null) {
            show()
        } else {
            show = XPopup.Builder(context)
                    .asCustom(this)
                    .show()
        }
    }
}
