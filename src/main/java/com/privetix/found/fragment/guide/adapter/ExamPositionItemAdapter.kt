/*
 * Lists the exam points of one city inside an ExamPositionAdapter card.
 */
package com.privetix.found.fragment.guide.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.found.R
import com.privetix.found.fragment.guide.bean.ExamPositionData

/**
 * 考试地点item
 */
class ExamPositionItemAdapter(data: MutableList<ExamPositionData>):
    BaseQuickAdapter<ExamPositionData, BaseViewHolder>(R.layout.item_exam_positio_content_item,data) {

    override fun convert(holder: BaseViewHolder, item: ExamPositionData) {
        // Each name gets a trailing semicolon, so "A" shows as "A;".
        holder.setText(R.id.position_list,item.name+";")

    }
}
