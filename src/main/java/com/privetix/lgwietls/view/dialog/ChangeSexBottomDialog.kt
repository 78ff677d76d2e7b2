/*
 * Bottom dialog listing three rows in a vertical RecyclerView; tapping the first two reports
 * positions 0 and 1 to the listener, while the third closes the dialog.
 */
package com.privetix.lgwietls.view.dialog

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privetix.base.R
import com.privetix.lgwietls.view.dialog.base.BaseBottomDialog

class ChangeSexBottomDialog (val mContext: Context,var listener:ChangSexChooseListener): BaseBottomDialog() {
    override fun initRootView(savedInstanceState: Bundle?) {
        super.initRootView(savedInstanceState)
        var list= mutableListOf<String>("男","女","取消")
        val recyclerView = mRootView.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager= LinearLayoutManager(mContext,RecyclerView.VERTICAL,false)
        val adapter=ChangeSexAdapter()
        recyclerView.adapter=adapter
        adapter.setList(list)
        // Choosing position 0 or 1 only calls the listener and leaves the dialog open, so closing
        // it is left to the caller or to the third row.
        adapter.setOnItemClickListener { adapter, view, position ->
            when(position){
                0->{
                    listener?.chooseItem(0)
                }
                1->{
                    listener?.chooseItem(1)
                }
                2->{
                    dismiss()
                }
            }
        }
    }

    /**
     * Fully qualified because the imported R is the base module's.
     */
    override fun getRootViewId(): Int =com.privetix.lgwietls.R.layout.dialog_change_sex_layout
}
