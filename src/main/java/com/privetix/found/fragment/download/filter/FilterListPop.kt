/*
 * Drop-down list popup anchored under a view: the caller sets the strings with setDataSource and a
 * PopSelectListener, then calls showPop. The list is built in init, so the data must be set before
 * the first show; without it no adapter or click handling exists. A tap marks the row, reports its
 * position and text to the listener, and closes the popup.
 */
package com.privetix.found.fragment.download.filter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privetix.found.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.PartShadowPopupView

class FilterListPop(mcontext: Context, selectIndex: Int) : PartShadowPopupView(mcontext) {
    private var mAdapter : ShowListAdapter? = null
    private var dataString : List<String>? = null
    private lateinit var recyclerView: RecyclerView
    private var mIndex = 0

    var show : BasePopupView?=null
    var mPopSelectListener: PopSelectListener? = null

    init {
        mIndex = selectIndex
    }

    override fun getImplLayoutId(): Int = R.layout.pop_show_list_layout

    override fun initPopupContent(){
        super.initPopupContent()
        recyclerView = findViewById(R.id.recyclerView)
    }

    override fun init() {
        super.init()
        dataString?.let {
            mAdapter = ShowListAdapter(it)
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = mAdapter
               // The starting selection comes from the constructor; later taps change only the
               // adapter's index.
               mAdapter?.index = mIndex
        }
        mAdapter?.setOnItemClickListener { adapter, view, position->
            mAdapter?.index = position
            mAdapter?.getItem(position)?.let {
                mPopSelectListener?.onSelect(position,it)
            }
            dismiss()
        }
    }

    fun setDataSource(data: List<String>){
        dataString = data
    }

    fun showPop(view: View){
        // Later calls reopen the same popup, still anchored at the first view.
        if (this.show != null){
            show()
        }else{
            this.show = XPopup.Builder(context)
                .atView(view)
                .asCustom(this)
                .show()
        }
    }
}
