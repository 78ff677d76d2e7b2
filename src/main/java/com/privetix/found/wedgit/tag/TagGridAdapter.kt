package com.privetix.found.wedgit.tag

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.found.R

/**
 * Shows the tags of an exam memory, in the look of an unselected SelectorTagGridAdapter tag.
 */
class TagGridAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_exam_tag_select) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.item_tag_content, item)
    }
}
