/*
 * Shows a bottom popup that lists question categories in a four-column grid and reports the tapped
 * one. Set the data and the listener before the popup is shown. A tap passes the category to the
 * listener, marks it as selected and closes the popup through the handle that showPop keeps. A
 * position set before the view exists is stored in defaultPos and applied in onCreate.
 */
package com.privetix.lgwietls.wedgit

import android.content.Context
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.privetix.factory.data.practice.QuestionCatBean
import com.privetix.lgwietls.R
import com.privetix.lgwietls.adapter.question.SelectCatAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView

class SeleQuestionCatPop(context: Context) : BottomPopupView(context) {

    var data: List<QuestionCatBean>? = null
    var show: BasePopupView? = null
    var listener: OnClickItemListener? = null

    lateinit var recyclerView: RecyclerView
    lateinit var mAdapter:SelectCatAdapter
    var defaultPos = 0

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.ivPopClose).setOnClickListener{
            dismiss()
        }
        recyclerView = findViewById(R.id.pop_recyclerView)
        val manage = GridLayoutManager(context,4)
        recyclerView.layoutManager = manage
        mAdapter = SelectCatAdapter()
        recyclerView.adapter = mAdapter
        // Taps only take effect when a listener is set; without one the selection stays the same
        // and the popup stays open.
        mAdapter.setOnItemClickListener { _, _, position ->
            listener?.let {
                it.onSelect(mAdapter.data[position])
                //修改选中框
                mAdapter.setOnSelect(position)
                show?.dismiss()
            }

        }
        // Applies the position saved by setSelectPos; if none was saved, 0 selects the first
        // category.
        mAdapter.setOnSelect(defaultPos)
    }

    fun setSelectPos(pos: Int){
        // before onCreate the adapter does not exist yet, so remember the position for later
        if (::mAdapter.isInitialized && mAdapter != null){
            mAdapter.setOnSelect(pos)
            mAdapter.notifyDataSetChanged()
        }else{
            defaultPos = pos
        }
    }

    /**
     * Reads mAdapter, so it needs onCreate to have run first, or the lateinit access throws.
     */
    override fun init() {
        super.init()
        // With null data the adapter's list is left untouched, so setCatData has to come first.
        data?.let {
            mAdapter.setList(it)
        }
    }

    fun setCatData(catData:List<QuestionCatBean>){
        this.data = catData
    }
    fun setCatListener(onSelect:OnClickItemListener){
        this.listener = onSelect
    }

    fun showPop(){
        // The popup is built once, with back press and outside touches unable to close it; later
        // calls reuse the stored handle and show it again.
        if (show == null){
            show = XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(this).show()
        }else{
            show!!.show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_layout_select_question_cat
    }

    interface OnClickItemListener{
        fun onSelect(data:QuestionCatBean)
    }
}
