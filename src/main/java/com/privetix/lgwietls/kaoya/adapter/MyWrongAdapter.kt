/*
 * Binds each WrongBean to a row with its category name and a wrong-out-of-total progress text.
 */
package com.privetix.lgwietls.kaoya.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.factory.data.person.WrongBean
import com.privetix.lgwietls.R

class MyWrongAdapter : QuikRecyclerAdapter<WrongBean>(R.layout.item_my_wrong){
    override fun convert(holder: BaseViewHolder, item: WrongBean) {
        holder.setText(R.id.titleTv,item.catName)
        // Joins wrong and count after a fixed prefix, so wrong 3 and count 10 show the prefix
        // followed by "3/10".
        holder.setText(R.id.progressTv,"共错" + item.wrong + "/" + item.count)

    }
}
