/*
 * Binds class schedule entries to a sectioned list: the section base adapter picks the header
 * layout or the item layout for each entry, then calls convertHeader or convert to fill it.
 */
package com.privetix.usrcenter.mycourse.adpter

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.usrcenter.R
import com.privetix.usrcenter.model.ClassScheduleData

/**
 * The first layout is used for header entries and the second for ordinary class entries.
 */
class ClassScheduleItemAdapter(data: MutableList<ClassScheduleData>?) :
    BaseSectionQuickAdapter<ClassScheduleData, BaseViewHolder>(
        R.layout.item_class_schedule_header,
        R.layout.item_class_schedule,
        data
    ) {

    override fun convert(
        holder: BaseViewHolder,
        item: ClassScheduleData
    ) {
        holder.setText(R.id.class_time, item.classModel.time)
        holder.setText(R.id.class_name, item.classModel.subject)
        holder.setText(R.id.class_password, item.classModel.room.studentWord)
    }

    override fun convertHeader(
        helper: BaseViewHolder,
        item: ClassScheduleData
    ) {
        helper.setText(R.id.class_header, item.header)
    }
}
