/*
 * Renders a two-tab strip with fixed titles. The row whose adapter position equals the index given
 * to setIndex is drawn selected; setIndex then redraws every row.
 */
package com.privetix.lgwietls.kaoya.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.lgwietls.R

class KaoYaoTabAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_kaoya_tab, mutableListOf("笔记打卡", "我的关注")) {
    /**
     * Null until setIndex is first called, so no tab is selected before then.
     */
    private var index: Int? = null
    fun setIndex(index:Int){
        this.index = index
        notifyDataSetChanged()
    }
    override fun convert(holder: BaseViewHolder, item: String) {
        val itemTab = holder.getView<TextView>(R.id.itemTab)
        itemTab.text = item
        itemTab.isSelected = holder.adapterPosition == index
    }

}
