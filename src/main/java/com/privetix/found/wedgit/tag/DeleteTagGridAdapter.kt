package com.privetix.found.wedgit.tag

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.found.R

/**
 * The chosen tags, each shown as a chip with a delete mark; the owner removes a chip when it is
 * clicked.
 */
class DeleteTagGridAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_exam_tag_delete) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.item_tag_content, item)
    }
}
