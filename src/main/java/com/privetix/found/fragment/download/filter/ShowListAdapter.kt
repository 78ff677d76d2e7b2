/*
 * Lists strings for FilterListPop, showing the row at index with the select mark and purple text,
 * and every other row dark without the mark.
 */
package com.privetix.found.fragment.download.filter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.found.R

class ShowListAdapter(data: List<String>) : BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_show_list_pop_layout,data.toMutableList()){


    var index=0
        set(value) {
            // Any change redraws every row so the old mark is cleared.
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.itemTv,item)
        val tv = holder.getView<TextView>(R.id.itemTv)
        // Row position is compared, so duplicate strings are marked separately.
        if(index ==holder.adapterPosition){
            holder.setVisible(R.id.itemSelect,true)
            tv.setTextColor(context.resources.getColor(R.color.font_purple))
        }else{
            tv.setTextColor(context.resources.getColor(R.color.font_dark_light))
            holder.setVisible(R.id.itemSelect,false)
        }
    }
}
