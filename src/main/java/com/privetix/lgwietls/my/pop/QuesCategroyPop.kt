/*
 * Shows a list of ScoreBean entries in a part-shadow popup anchored to a view, with its height
 * capped at 60% of the screen. A tap marks only the tapped entry as selected and refreshes the
 * list. If clickAnswerListener is set, the tap also passes the entry on and closes the popup;
 * without that listener the popup stays open. showOrDismissListener is told about each show and
 * each dismiss. The list is filled through setDataSource, and the public data field is not read
 * here.
 */
package com.privetix.lgwietls.my.pop

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.privetix.factory.data.person.ScoreBean
import com.privetix.lgwietls.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.PartShadowPopupView

class QuesCategroyPop(
    context: Context
) : PartShadowPopupView(context) {

    /** 显示与消失监听器 */
    var showOrDismissListener: OnSheetShowOrDismissListener? = null
    var clickAnswerListener: OnSheetClickAnswerListener? = null
    var data: List<ScoreBean>? = null
    /**
     * Holds the popup built by the first showPop call so that later calls reuse it.
     */
    private var show: BasePopupView? = null

    override fun getImplLayoutId() = R.layout.pop_layout_recycler


    /**
     * The adapter is created on first access, so setDataSource can fill it before initPopupContent
     * attaches it to the list.
     */
    private val adapter: CategroyAdapter by lazy {
        CategroyAdapter()
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val mUserLayoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.ivSortRecycler).layoutManager = mUserLayoutManager
        findViewById<RecyclerView>(R.id.ivSortRecycler).adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data
            // For example, with three entries and position 1, select becomes false, true, false.
            data.forEachIndexed { index, category ->
                (category as ScoreBean).select = index == position
            }
            adapter.notifyDataSetChanged()
            clickAnswerListener?.let {
                it.onClick(data[position] as ScoreBean)
                dismiss()
            }
        }

    }

    fun setDataSource(data: List<ScoreBean>) {
        adapter.setList(data)
    }


    override fun show(): BasePopupView {
        // The listener is called before super.show, including the show made by the builder in the
        // first showPop call.
        showOrDismissListener?.onShow()
        return super.show()
    }

    override fun onDismiss() {
        showOrDismissListener?.onDismiss()
        super.onDismiss()
    }


    /**
     * 显示问题列表
     * @param view View
     */
    fun showPop(view: View) {
        // Later calls ignore view, so the popup stays anchored to the view passed in the first
        // call.
        if (show != null) {
            show()
        } else {
            show = XPopup.Builder(context)
                .autoOpenSoftInput(false)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .maxHeight((ScreenUtils.getScreenHeight() * 0.6).toInt())
                .atView(view)
                .asCustom(this).show()
        }
    }

    interface OnSheetClickAnswerListener {
        /**
         * 答案
         */
        fun onClick(data: ScoreBean)
    }

    /**
     * 显示/隐藏监听器
     */
    interface OnSheetShowOrDismissListener {
        /**
         * 显示了
         */
        fun onShow()

        /**
         * 关闭了
         */
        fun onDismiss()
    }

}
