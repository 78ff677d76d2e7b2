/*
 * Shows saved search strings in a list. A flag shows or hides a delete icon on each row, and
 * tapping that icon removes the row from the list and the same text from the database.
 */
package com.privetix.lgwietls.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.factory.db.DBUtil
import com.privetix.lgwietls.R

/**
 * des:搜索记录
 */
class SearchRecordAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_record) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.item_search_content, item)
        holder.setVisible(R.id.item_search_delete, isShowDelete)
        holder.getView<ImageView>(R.id.item_search_delete).setOnClickListener {

            // adapterPosition is read when the click happens, not when the row was bound, so it
            // stays correct after earlier rows are removed.
            removeAt(holder.adapterPosition)
            DBUtil.getInstance().deleteSearchRecord(item)
        }
    }

    /**
     * Row visibility is applied only in convert, so the setter rebinds every row to show or hide
     * the icons at once.
     */
    var isShowDelete = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

}
