/*
 * Binds a mixed list of ExamModelModel rows into three layouts chosen by itemType: 1 for a top
 * block, 2 for a title and content pair, and 3 for a classification card with two options. The
 * init block registers each type with its layout before any row is bound. convert fills only types
 * 2 and 3, so a type 1 row shows its layout as inflated.
 */
package com.privetix.found.fragment.guide.adapter

import android.graphics.Color
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.found.R
import com.privetix.found.bean.ExamModelModel

class ExamModelAdapter(data: MutableList<ExamModelModel>) : BaseMultiItemQuickAdapter<ExamModelModel, BaseViewHolder>(data) {
    init {
        addItemType(1,R.layout.item_model_top)
        addItemType(2,R.layout.item_model_list)
        addItemType(3,R.layout.item_exam_classification)
    }
    override fun convert(holder: BaseViewHolder, item: ExamModelModel) {
        when(item.itemType){
            2->{
                holder.setText(R.id.item_name,item.title)
                holder.setText(R.id.item_content,item.content)
            }
            3->{
                // A type 3 row without data returns here before any of its views are set.
                val data = item.data?:return
                holder.setText(R.id.item_name,data.name)
                holder.setText(R.id.item_a_title,data.title1_name)
                holder.setText(R.id.item_b_title,data.title2_name)
                // SpanUtils styles the most recent append, so only the suit text takes the fixed
                // color; create() writes the built text into the view, and the second option below
                // repeats the same pattern.
                SpanUtils.with(holder.getView(R.id.item_a))
                    .append("适用于：")
                    .append(data.title1_suit)
                    .setForegroundColor(Color.parseColor("#FF2A7DFF"))
                    .append("\n")
                    .append(data.title1_content)
                    .create()

                SpanUtils.with(holder.getView(R.id.item_b))
                    .append("适用于：")
                    .append(data.title2_suit)
                    .setForegroundColor(Color.parseColor("#FF2A7DFF"))
                    .append("\n")
                    .append(data.title2_content)
                    .create()
            }
        }
    }
}
