package com.privetix.usrcenter.listen.adapter

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.usrcenter.R
import com.privetix.usrcenter.model.ListenBookRecordModel

class ListenBookRecordTwoAdapter : QuikRecyclerAdapter<ListenBookRecordModel>(R.layout.layout_listen_record_two) {
    override fun convert(holder: BaseViewHolder, item: ListenBookRecordModel) {
        // Rows are numbered from 1: adapter position 0 shows as "1.name".
        holder.setText(R.id.item_record_name, "${holder.adapterPosition + 1}.${item.name}")
        val recyclerView: RecyclerView = holder.getView(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Each bind builds a fresh nested adapter, filled with the audio list when the item is
        // already expanded.
        val adapter = ListenBookRecordDetailAdapter()
        recyclerView.adapter = adapter
        if (item.isExpand) {
            adapter.setList(item.audio)
        }

        // Toggle the expanded state and show or clear the nested audio list
        holder.getView<TextView>(R.id.item_record_name).setOnClickListener {
            item.isExpand = !item.isExpand
            if (item.isExpand) {
                adapter.setList(item.audio)
            } else {
                adapter.setList(null)
            }
        }
    }
}
