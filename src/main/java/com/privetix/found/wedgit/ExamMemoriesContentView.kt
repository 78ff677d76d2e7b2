/*
 * Renders one ExamMemoriesModel as a stacked list: the model name as a heading, then for each data
 * entry a bold section title, a body and an optional tag row. setDataSource forwards to setUI.
 * setUI builds every child view in code and appends it to mLayoutContent. Bodies that look like
 * markup go to an InterceptTouchWebView, and all others go to a plain TextView.
 */
package com.privetix.found.wedgit

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.privetix.base.view.InterceptTouchWebView
import com.privetix.common.utils.HtmlUtil
import com.privetix.found.R
import com.privetix.found.bean.ExamMemoriesModel

class ExamMemoriesContentView : FrameLayout {

    private lateinit var mTxtType: TextView
    private lateinit var mLayoutContent: LinearLayout

    /**
     * All three constructors inflate the same layout and bind the same two views, so any change to
     * that setup must be repeated in each.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.layout_exam_memories_content, this)
        mTxtType = findViewById(R.id.tv_type)
        mLayoutContent = findViewById(R.id.layout_memories_item)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_exam_memories_content, this)
        mTxtType = findViewById(R.id.tv_type)
        mLayoutContent = findViewById(R.id.layout_memories_item)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_exam_memories_content, this)
        mTxtType = findViewById(R.id.tv_type)
        mLayoutContent = findViewById(R.id.layout_memories_item)
    }

    fun setDataSource(item: ExamMemoriesModel) {
        setUI(item)
    }

    /**
     * Children are only ever added and never removed, so calling this twice on one view appends a
     * second copy of the content after the first.
     */
    private fun setUI(item: ExamMemoriesModel) {
        mTxtType.text = item.name
        item.data.forEach {
            val txtSection = TextView(context)
            txtSection.setTextColor(context.resources.getColor(R.color.font_dark))
            txtSection.textSize = 16F
            txtSection.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            // setPadding takes raw pixels, so the 8 here is not scaled by screen density.
            txtSection.setPadding(0, 8, 0, 8)
            txtSection.text = it.section
            // The body branch below tests for a '<', at least one non-'>' character and then a
            // '>'. For example, "a<b>c" goes to the web view, while "a < b" and "<>" go to the
            // TextView.
            mLayoutContent.addView(txtSection)
            //展示H5 数据
            if (it.content.contains(Regex("<[^>]+>"))) {
                val mWebContent = InterceptTouchWebView(context)
                mWebContent.setOnlyText(it.content)
                mLayoutContent.addView(mWebContent)
            } else {
                val txtContent = TextView(context)
                txtContent.setTextColor(context.resources.getColor(R.color.font_dark))
                txtContent.textSize = 14F
                txtContent.setPadding(0, 8, 0, 8)
                txtContent.text = HtmlUtil.delHTMLTag(it.content)
                mLayoutContent.addView(txtContent)
            }

            // isNullOrEmpty also screens out a null tag list before the cast below.
            if (!it.tag.isNullOrEmpty()) {
                val tagView = ExamMemoriesTagView(context)
                mLayoutContent.addView(tagView)
                tagView.setDataSource(it.tag as MutableList<String>)
            }
        }
    }
}
