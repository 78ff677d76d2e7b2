/*
 * Shows filter option strings as tabs and marks the tab at selectIndex as selected.
 */
package com.privetix.found.fragment.teacher.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.found.R

class TeacherFilterAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_teacher_filter, data) {
    var selectIndex = 0
        set(value) {
            field = value
            // Rebinding every row lets both the old tab and the new tab update their selected
            // state.
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.item_tab,item)
        // Selection follows the holder's position, not the string's value.
        holder.getView<TextView>(R.id.item_tab).isSelected = holder.adapterPosition == selectIndex
    }

}
