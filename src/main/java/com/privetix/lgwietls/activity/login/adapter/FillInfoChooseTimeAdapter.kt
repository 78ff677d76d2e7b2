/*
 * Binds month numbers as "N月" labels and disables each month below nowMonth so that earlier months
 * cannot be chosen.
 */
package com.privetix.lgwietls.activity.login.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.lgwietls.R

class FillInfoChooseTimeAdapter : QuikRecyclerAdapter<Int>(R.layout.item_fill_info_choose_time){

    /**
     * Read only while binding rows; the default 0 leaves all twelve months enabled.
     */
    var nowMonth = 0

    override fun convert(holder: BaseViewHolder, item: Int) {
       holder.setText(R.id.tv_title,"${item}月")
        holder.setEnabled(R.id.tv_title,item >= nowMonth)
    }


}
