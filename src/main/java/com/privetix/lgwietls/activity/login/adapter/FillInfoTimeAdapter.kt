/*
 * Binds plain string rows and marks one of them as selected by comparing each row's text with
 * selectKey.
 */
package com.privetix.lgwietls.activity.login.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.lgwietls.R

class FillInfoTimeAdapter : QuikRecyclerAdapter<String>(R.layout.item_fill_info_time) {
    private var selectKey = ""
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.item_tv, item)
        // Matching is by string equality, so every row with that exact text is marked selected.
        holder.getView<TextView>(R.id.item_tv).isSelected = selectKey == item
    }


    fun setSelectKey(key: String) {
        this.selectKey = key
        // A full rebind is needed so the previously selected row is cleared as well as the new one
        // being marked.
        notifyDataSetChanged()
    }
}
