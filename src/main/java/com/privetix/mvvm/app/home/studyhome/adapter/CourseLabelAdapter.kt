package com.privetix.mvvm.app.home.studyhome.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.mvvm.app.R

/**
 * A course's tags, one label each; the row layout is the label itself.
 */
class CourseLabelAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_study_course_label) {
    override fun convert(holder: BaseViewHolder, item: String) {
        (holder.itemView as TextView).text = item
    }
}
