/*
 * Fills one exam point detail row by copying seven ExamPositionData fields into their text views.
 */
package com.privetix.found.fragment.guide.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.found.R
import com.privetix.found.fragment.guide.bean.ExamPositionData

class ExamPositionDetailAdapter: BaseQuickAdapter<ExamPositionData, BaseViewHolder>(R.layout.item_exam_position_detail) {
    override fun convert(holder: BaseViewHolder, item: ExamPositionData) {
        // The code is shown with a leading hash, so code 12 reads "#12".
        holder.setText(R.id.point_code,"#"+item.code)
        holder.setText(R.id.point_naem,item.name)
        holder.setText(R.id.point_address,item.address)
        holder.setText(R.id.point_write_place,item.writtenExam)
        holder.setText(R.id.point_spoken_place,item.spokenExam)
        holder.setText(R.id.point_phone,item.phone)
        holder.setText(R.id.point_address_train,item.traffic)
    }
}
