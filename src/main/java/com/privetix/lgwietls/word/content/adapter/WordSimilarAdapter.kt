/*
 * Shows one label per similar word and forwards item clicks to a SelectListener as the clicked
 * position.
 */
package com.privetix.lgwietls.word.content.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.factory.data.word.WordDetailInfo
import com.privetix.lgwietls.R

/**
 * 形近词：每个词一个标签，点击回调它的位置。
 */
class WordSimilarAdapter(context: Context, data: MutableList<WordDetailInfo.SimilarWords>?) :
    BaseQuickAdapter<WordDetailInfo.SimilarWords, BaseViewHolder>(R.layout.item_word_detail_word_similar, data) {

    /**
     * With no listener set, clicks are ignored.
     */
    private var selectListener: SelectListener? = null

    init {
        // The adapter position is passed on, so the receiver looks the word up in the same list.
        setOnItemClickListener { _, _, position ->
            selectListener?.onSelect(position)
        }
    }

    fun setSelectListener(selectListener: SelectListener) {
        this.selectListener = selectListener
    }

    override fun convert(holder: BaseViewHolder, item: WordDetailInfo.SimilarWords) {
        holder.setText(R.id.tvSimilarWord, item.word)
    }

    interface SelectListener {
        fun onSelect(position: Int)
    }
}
