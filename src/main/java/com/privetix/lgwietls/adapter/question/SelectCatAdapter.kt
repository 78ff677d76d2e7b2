/*
 * Draws each category by its name and marks no more than one row: the row whose adapter position
 * equals the index last passed to setOnSelect. Marking sets that row's selected state and turns
 * its text from dark to white.
 */
package com.privetix.lgwietls.adapter.question

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.factory.data.practice.QuestionCatBean
import com.privetix.lgwietls.R

/**
 * The question categories (seasons) of SeleQuestionCatPop and SeleQuestionCatView; the row picked
 * last (setOnSelect) is marked.
 */
class SelectCatAdapter : BaseQuickAdapter<QuestionCatBean, BaseViewHolder>(R.layout.item_question_option) {

    /**
     * -1 matches no adapter position, so no row is marked until setOnSelect is called.
     */
    private var selectPosition = -1

    fun setOnSelect(position: Int) {
        selectPosition = position
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: QuestionCatBean) {
        val selected = holder.adapterPosition == selectPosition
        holder.setText(R.id.tvOption, item.name)
        holder.getView<TextView>(R.id.tvOption).isSelected = selected
        holder.setTextColor(R.id.tvOption,
            ContextCompat.getColor(context, if (selected) R.color.font_white else R.color.font_dark))
    }
}
