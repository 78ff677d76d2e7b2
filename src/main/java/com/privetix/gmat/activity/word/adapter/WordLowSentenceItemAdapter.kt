/*
 * Shows each Sentence as one line of text: the English sentence, two tab characters, then the
 * Chinese translation.
 */
package com.privetix.gmat.activity.word.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.factory.data.word.WordDetailInfo
import com.privetix.lgwietls.R

class WordLowSentenceItemAdapter : QuikRecyclerAdapter<WordDetailInfo.Sentence>(R.layout.item_word_detail_word_low_sentence_item) {

    override fun convert(helper: BaseViewHolder, item: WordDetailInfo.Sentence) {
        helper.setText(R.id.tvContent, item.english + "\t\t" + item.chinese)
    }
}
