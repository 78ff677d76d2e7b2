/*
 * Shows three fixed tab labels and selects the one whose adapter position equals the index given
 * to setIndex. Until setIndex is called, no tab is selected.
 */
package com.privetix.found.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.found.R

class KaoYaoTabAdapter : BaseQuickAdapter<String, BaseViewHolder>(
  R.layout.item_kaoya_tab, arrayListOf(
    "考场回忆",
    "笔记打卡",
    "我的关注"
  )
) {

  private var index:Int? = null
  fun setIndex(index :Int){
    this.index = index
    // Rebinds every row so the previously selected tab is cleared.
    notifyDataSetChanged()
  }

  override fun convert(holder: BaseViewHolder, item: String) {

    val tvTab = holder.getView<TextView>(R.id.itemTab)
    tvTab.text = item
    val position = holder.adapterPosition
    tvTab.isSelected = index != null && position == index

  }


}
