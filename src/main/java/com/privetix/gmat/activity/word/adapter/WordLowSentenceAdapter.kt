/*
 * Renders each LowSentence group as a type label above a nested vertical list of its sentences,
 * which a child WordLowSentenceItemAdapter fills.
 */
package com.privetix.gmat.activity.word.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.factory.data.word.WordDetailInfo
import com.privetix.lgwietls.R

/**
 * 例句adapter
 */
class WordLowSentenceAdapter : QuikRecyclerAdapter<WordDetailInfo.LowSentence>(R.layout.item_word_detail_word_low_sentence) {

    override fun convert(helper: BaseViewHolder, item: WordDetailInfo.LowSentence) {
        val type = item.type
        // When type is empty the label is hidden, so a group without a type shows only its
        // sentences.
        helper.setGone(R.id.tv_word_type,type.isEmpty())
        helper.setText(R.id.tv_word_type, item.type)
        // A new child adapter and layout manager are created on every bind, so a recycled row
        // never keeps the previous group's sentences.
        val childAdapter = WordLowSentenceItemAdapter()
        val mRecycler = helper.getView<RecyclerView>(R.id.rvList)
        mRecycler.adapter = childAdapter
        mRecycler.layoutManager = LinearLayoutManager(context)
        childAdapter.setNewData(item.content)
    }
}
