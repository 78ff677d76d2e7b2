/*
 * Binds a listening record into a row showing its name and a progress count.
 */
package com.privetix.usrcenter.listen.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.usrcenter.R
import com.privetix.usrcenter.model.ListenBookRecordModel

class ListenBookRecordIndexAdapter : QuikRecyclerAdapter<ListenBookRecordModel>(R.layout.layout_listen_record_index) {
    override fun convert(holder: BaseViewHolder, item: ListenBookRecordModel) {
        holder.setText(R.id.item_name, item.name)
        // Shows num over count in parentheses, so num 3 and count 10 render as (3/10).
        holder.setText(R.id.item_process, "(${item.num}/${item.count})")
    }
}
