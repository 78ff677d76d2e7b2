/*
 * Shows a list of strings in a drop-down placed below a given view and reports which entry was
 * tapped. showPop builds the popup on its first call and keeps it in show, so later calls reopen
 * the same instance. initPopupContent gives contentData to the adapter and wires each tap to
 * selectListener with the entry and its position, then closes the popup.
 */
package com.privetix.lgwietls.activity.study.pop

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.privetix.lgwietls.R
import com.privetix.lgwietls.activity.study.ListStringAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition

/**
 * @Description: 选分数
 */
class SelectScorePop(context: Context,listData: List<String>) : AttachPopupView(context) {
    var recycler: RecyclerView? = null
    var show: BasePopupView? = null
    val mAdapter: ListStringAdapter by lazy { ListStringAdapter() }
    /**
     * The list passed to the constructor; it reaches the adapter only inside initPopupContent.
     */
    var contentData= listData

    override fun getImplLayoutId(): Int {
        return R.layout.pop_recycler_wrap
    }

    override fun initPopupContent() {
        super.initPopupContent()

        recycler = findViewById(R.id.recycler_wrap)
        recycler?.apply {
            layoutManager = LinearLayoutManager(this@SelectScorePop.context)
            adapter=mAdapter
        }
        mAdapter.setList(contentData)
        // The listener is read at tap time, so it can be set after the popup is built; with none
        // set, a tap only closes the popup.
        mAdapter.setOnItemClickListener{_, _, position ->
            selectListener?.onString( mAdapter.getItem(position),position)
            dismiss()
        }
    }

    fun showPop(view: View) {
        show?.let {
            it.show()
        } ?: kotlin.run {
            show = XPopup.Builder(context)
                .hasShadowBg(false) // 去掉半透明背景
                .dismissOnBackPressed(true) // 按返回键是否关闭弹窗，默认为true
                .dismissOnTouchOutside(true) // 点击外部是否关闭弹窗，默认为true
                .atView(view)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(this)
                .show()
        }
    }

    var selectListener: OnSelectStringListener? = null

    interface OnSelectStringListener {
        fun onString(string: String,index: Int)
    }
}
