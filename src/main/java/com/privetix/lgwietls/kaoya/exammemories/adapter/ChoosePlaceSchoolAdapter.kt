/*
 * Lists school names as strings and marks one selected row through its TextView's selected state.
 * Selection starts at -1, so no school is selected until setSelectPosition is called.
 */
package com.privetix.lgwietls.kaoya.exammemories.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.lgwietls.R

class ChoosePlaceSchoolAdapter :
    QuikRecyclerAdapter<String>(R.layout.layout_write_memories_choose_place_school) {

    private var selectPosition = -1
    fun setSelectPosition(positon: Int) {
        this.selectPosition = positon
        // A full refresh is needed so the old selection is cleared as well as the new one being
        // drawn.
        notifyDataSetChanged()
    }

    fun getSelectPosition() :Int{
        return selectPosition
    }

    override fun convert(
        holder: BaseViewHolder,
        item: String
    ) {
        val content = holder.getView<TextView>(R.id.tv_content)
        content.text = item
        // An index of -1 never matches an adapter position, so every row stays unselected in that
        // state.
        if (holder.adapterPosition == selectPosition) {
            content.isSelected = true
        } else {
            content.isSelected = false
        }
    }
}
