/*
 * Shows a fixed set of eight region tab labels and highlights one of them by index.
 */
package com.privetix.found.fragment.guide.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.found.R

class ExamPoTabAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_exam_positio_tab,
    mutableListOf("全部","华东","华南","华中","华北","西北","西南","东北")) {

    /**
     * Setting this redraws every row, because convert marks a label selected only when its
     * position equals the index; the default of 0 selects the first label.
     */
    var selectIdex = 0
    set(value) {
        field = value
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_tab_title,item)
        holder.getView<TextView>(R.id.tv_tab_title).isSelected = selectIdex == holder.adapterPosition

    }
}
