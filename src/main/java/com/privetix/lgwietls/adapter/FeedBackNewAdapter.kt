/*
 * Shows a list of strings with at most one selected row. The row is chosen through setSelector,
 * which rebinds every row.
 */
package com.privetix.lgwietls.adapter

import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.lgwietls.R

class FeedBackNewAdapter : QuikRecyclerAdapter<String>(R.layout.item_feed_back_top_layout) {

    var selectorItem = -1

    fun getSelectPos(): Int {
        return selectorItem
    }

    fun setSelector(pos: Int) {
        selectorItem = pos

        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder?, item: String?) {
        val itemTv = helper?.getView<TextView>(R.id.itemTv)
        itemTv?.apply {
            text = item
            // Selection is matched with indexOf, so among duplicate strings only the first copy
            // can show as selected; -1 selects none.
            isSelected = data.indexOf(item) == selectorItem
        }
    }
}
