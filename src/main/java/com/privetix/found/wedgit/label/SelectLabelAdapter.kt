/*
 * Shows each string in tvll and marks only the row at selectIndex as selected.
 */
package com.privetix.found.wedgit.label

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.found.R

class SelectLabelAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_report_subject) {
    /**
     * Starts at 0, selecting the first row; changing it redraws nothing until the adapter is
     * notified.
     */
    var selectIndex = 0;
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvll, item)
        holder.getView<View>(R.id.tvll).isSelected = holder.adapterPosition == selectIndex
    }
}
