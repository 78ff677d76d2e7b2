/*
 * Adapter that fills one exam-category row per item. Each row shows the item name and two text
 * blocks. Each block is a "适用于：" label, the suit value in blue, a line break and then the content
 * text. The last row also gets fixed level titles.
 */
package com.privetix.found.fragment.guide.adapter

import android.graphics.Color
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.found.R
import com.privetix.found.bean.ExamClassificationModel

/**
 * 考试分类适配器
 */
class ClassificationAdapter : BaseQuickAdapter<ExamClassificationModel, BaseViewHolder>(R.layout.item_exam_classification) {

    override fun convert(holder: BaseViewHolder, item: ExamClassificationModel) {
        holder.setText(R.id.item_name, item.name)
        // With SpanUtils, the colour applies to the segment appended just before it, so only the
        // suit value is blue and the label keeps the default colour.
        SpanUtils.with(holder.getView<TextView>(R.id.item_a))
            .append("适用于：").append(item.title1_suit).setForegroundColor(Color.parseColor("#FF2A7DFF"))
            .append("\n")
            .append(item.title1_content)
            .create()
        SpanUtils.with(holder.getView<TextView>(R.id.item_b))
            .append("适用于：").append(item.title2_suit).setForegroundColor(Color.parseColor("#FF2A7DFF"))
            .append("\n")
            .append(item.title2_content)
            .create()
        // With three items, only position 2 matches here, and rows before it show the layout's own
        // title text.
        if (holder.adapterPosition == data.size - 1) {
            holder.setText(R.id.item_a_title, "A1级别")
            holder.setText(R.id.item_b_title, "B1级别")
        }
    }
}
