/*
 * A bottom popup that lets the user pick speaking topics from a list of ExamTagData, in single- or
 * multi-select mode. The caller passes the list and mode with setDataSource, registers an
 * OnExamTagListener and calls showPop. init then loads the list into mAdapter and sets the title.
 * Taps flip isSelected on the adapter's items. Confirm reports the selected tags as a comma-joined
 * string and as a list, then dismisses the popup.
 */
package com.privetix.found.wedgit

import android.content.Context
import android.text.TextUtils
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.privetix.common.utils.LogUtil
import com.privetix.found.R
import com.privetix.found.wedgit.label.AutoLineFeedLayoutManager
import com.privetix.found.wedgit.tag.ExamTagData
import com.privetix.found.wedgit.tag.SelectorTagGridAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupType

/**
 * 口语话题弹窗
 */
class ExamMemoriesTagPop(context: Context) : BottomPopupView(context) {
    private lateinit var mTxtTitle: TextView
    private lateinit var mBtnCancel: TextView
    private lateinit var mBtnConfirm: TextView
    private lateinit var recyclerView: RecyclerView
    val mAdapter: SelectorTagGridAdapter by lazy { SelectorTagGridAdapter() }
    /**
     * Holds the popup instance returned by the first showPop call, which later calls reuse so the
     * same view is shown again.
     */
    private var show: BasePopupView? = null
    private var mTagSource: MutableList<ExamTagData>? = null
    private var mIsMutil: Boolean = false
    private var mOnExamTagListener: OnExamTagListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.layout_exam_memories_tag_selector
    }

    override fun initPopupContent() {
        super.initPopupContent()
        mTxtTitle = findViewById(R.id.tag_title)
        mBtnCancel = findViewById(R.id.tag_cancel_btn)
        mBtnConfirm = findViewById(R.id.tag_confirm_btn)
        recyclerView = findViewById(R.id.exam_tag_view)
        val manager = AutoLineFeedLayoutManager()
        recyclerView.layoutManager = manager
        recyclerView.adapter = mAdapter
        // Cancel dismisses without notifying the listener, so selections made before it stay set
        // on the adapter's items.
        mBtnCancel.setOnClickListener {
            dismiss()
        }

        mBtnConfirm.setOnClickListener {
            mOnExamTagListener?.onData(getSelectTags(), getSelectTagList())
            dismiss()
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            if (mIsMutil) {
                mAdapter.getItem(position).isSelected = !mAdapter.getItem(position).isSelected
                mAdapter.notifyDataSetChanged()
            } else {
                mAdapter.data.forEachIndexed { index, examTagData ->
                    if (index==position){
                        examTagData.isSelected=!examTagData.isSelected
                    }else{
                        examTagData.isSelected=false
                    }
                }
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun init() {
        super.init()
        // mTagSource and mIsMutil are read here, so setDataSource must run before init for the
        // list and the title to apply. A null source leaves the adapter unchanged.
        mTagSource?.let { mAdapter.setNewInstance(it) }
        findViewById<TextView>(R.id.tag_title).text =
            if (mIsMutil) "口语话题（可多选）" else "口语话题"
    }

    fun setDataSource(data: MutableList<ExamTagData>, isMutil: Boolean) {
        this.mTagSource = data
        this.mIsMutil = isMutil
    }

    fun addTagSelectListener(listener: OnExamTagListener) {
        mOnExamTagListener = listener
    }

    fun showPop() {
        show?.let { it.show() }
            ?: kotlin.run { show = XPopup.Builder(context).popupType(PopupType.Bottom).asCustom(this).show() }
    }


    fun getSelectTags(): String {
        var select = ""
        mAdapter.data.forEach {
            if (it.isSelected) {
                // The comma is added only once select is non-empty, so selecting A and C gives
                // "A,C", and no selection gives an empty string.
                select += "${if (TextUtils.isEmpty(select)) "" else ","}${it.tag}"
            }
        }
        LogUtil.logE("口语话题选择", select)
        return select
    }

    fun getSelectTagList(): List<String> {
        val select = arrayListOf<String>()
        mAdapter.data.forEach {
            if (it.isSelected) {
                select.add(it.tag)
            }
        }
        return select
    }

    interface OnExamTagListener {
        fun onData(tags: String, tagLis: List<String>)
    }
}
