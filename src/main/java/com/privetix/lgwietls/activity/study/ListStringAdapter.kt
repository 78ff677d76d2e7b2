/*
 * Binds each string item as the only text of its row.
 */
package com.privetix.lgwietls.activity.study

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.lgwietls.R

/**
 * des:一行一个字符串的列表 (the choices of SelectScorePop)
 */
class ListStringAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_list_string) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.item_string, item)
    }
}
