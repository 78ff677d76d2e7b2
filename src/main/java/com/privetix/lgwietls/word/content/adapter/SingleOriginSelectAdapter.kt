/*
 * Binds each filter option's name and shows its isSelect flag as the view's selected state.
 */
package com.privetix.lgwietls.word.content.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.factory.data.word.SelectOriginBean
import com.privetix.lgwietls.R

/**
 * 单选的筛选项：the selected item is shown selected.
 */
class SingleOriginSelectAdapter : BaseQuickAdapter<SelectOriginBean, BaseViewHolder>(R.layout.item_single_origin_select) {
    override fun convert(holder: BaseViewHolder, item: SelectOriginBean) {
        holder.setText(R.id.tvOrigin, item.name)
        // The adapter only reflects isSelect; callers change the beans and refresh to move the
        // selection.
        holder.getView<android.widget.TextView>(R.id.tvOrigin).isSelected = item.isSelect
    }
}
