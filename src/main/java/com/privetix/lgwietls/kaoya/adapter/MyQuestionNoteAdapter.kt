/*
 * Binds each WrongBean to a note row showing its category name, the remark as plain text, and the
 * creation time down to the minute.
 */
package com.privetix.lgwietls.kaoya.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.common.utils.TimeUtil
import com.privetix.factory.data.person.WrongBean
import com.privetix.lgwietls.R

class MyQuestionNoteAdapter : QuikRecyclerAdapter<WrongBean>(R.layout.item_my_question_note){
    override fun convert(holder: BaseViewHolder, item: WrongBean) {
        holder.setText(R.id.titleTv,item.catName)
        holder.setText(R.id.contentTv,item.remark)
        // The time is scaled by 1000 from seconds, as in the collect list, but uses an
        // hour-and-minute format.
        holder.setText(R.id.timeTv,TimeUtil.longToString(item.createTime.toLong() * 1000, TimeUtil.YYYY_MM_DD_HH_MM))
    }
}
