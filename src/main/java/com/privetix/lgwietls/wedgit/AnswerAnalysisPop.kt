/*
 * Bottom sheet that shows an answer explanation under a title built from a question number. A
 * caller sets the text and number with setContentData and then calls showPop. The first showPop
 * call wraps this view in an XPopup, and later calls re-show that same popup.
 */
package com.privetix.lgwietls.wedgit

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.privetix.lgwietls.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView

class AnswerAnalysisPop(context: Context) : BottomPopupView(context) {
    private lateinit var webView: TextView
    private lateinit var titleView: TextView
    /**
     * Placeholder text shown until setContentData supplies non-empty text.
     */
    private var data: String? = "解析正在火急火燎的制作中，您先去做下别的题吧~"
    private var show: BasePopupView? = null
    private var questionNum: String = ""

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.ivPopClose).setOnClickListener { dismiss() }
        webView = findViewById(R.id.pop_analysis_web)
        titleView = findViewById(R.id.pop_analysis_title)
    }

    override fun init() {
        super.init()
        data?.let {
            webView.text = it
            titleView.text = "答案解析$questionNum"
        }
    }

    /**
     * Empty content keeps the previous text, but index always replaces the number, so ("", "3")
     * keeps the placeholder under number 3.
     */
    fun setContentData(content: String, index:String) {
        if (!TextUtils.isEmpty(content)) {
            data = content
        }
        questionNum = index
    }


    fun showPop() {
        if (show == null) {
            show = XPopup.Builder(context)
                .hasShadowBg(false)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(this@AnswerAnalysisPop).show()
        } else {
            show!!.show()
        }
    }


    /**
     * Caps the sheet at half the screen height, so a 2000 px screen gives 1000 px.
     */
    override fun getMaxHeight() = (ScreenUtils.getScreenHeight() * 0.5).toInt()


    override fun getImplLayoutId() = R.layout.pop_layout_answer_analysis
}
