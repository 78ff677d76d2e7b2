/*
 * Binds each ExamTagData to an item_exam_tag_select row by writing its tag text and copying
 * isSelected onto the TextView's selected state.
 */
package com.privetix.found.wedgit.tag

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.found.R

class SelectorTagGridAdapter : BaseQuickAdapter<ExamTagData, BaseViewHolder>(R.layout.item_exam_tag_select) {
    override fun convert(holder: BaseViewHolder, item: ExamTagData) {
        holder.setText(R.id.item_tag_content,item.tag)
        holder.getView<TextView>(R.id.item_tag_content).isSelected=item.isSelected
    }


}
