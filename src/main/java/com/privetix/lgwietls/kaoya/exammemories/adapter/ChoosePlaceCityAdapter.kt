/*
 * Lists city names as strings and tracks one selected row. The selected row's TextView gets its
 * selected state, which the layout can style. Selection starts at 0, so the first city is selected
 * before any call to setSelectPosition.
 */
package com.privetix.lgwietls.kaoya.exammemories.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.lgwietls.R

class ChoosePlaceCityAdapter :
    QuikRecyclerAdapter<String>(R.layout.layout_write_memories_choose_place_city) {

    private var selectPosition = 0
    fun setSelectPosition(positon: Int) {
        this.selectPosition = positon
        // A full refresh redraws both the previously selected row and the new one.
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
        // Compares the holder's adapter position with the stored index, so only one row is
        // selected at a time.
        if (holder.adapterPosition == selectPosition) {
            content.isSelected = true
        } else {
            content.isSelected = false
        }
    }
}
