package com.privetix.found.wedgit.label

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.found.R

/**
 * One label per string, in the look of ResourceLabelView.
 */
class LabelGridAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_label) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_label, item)
    }
}
