/*
 * Binds each WordInfoBean to an item_word_list_view row, showing the word, its phonetic_us value
 * and its translation.
 */
package com.privetix.gmat.activity.word.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.factory.data.word.WordInfoBean
import com.privetix.lgwietls.R

class WordListAdapter : QuikRecyclerAdapter<WordInfoBean>(R.layout.item_word_list_view) {

    override fun convert(helper: BaseViewHolder, item: WordInfoBean) {
        helper.setText(R.id.tv_word, item.word)
        helper.setText(R.id.tv_common, item.phonetic_us)
        val translate = item.translate
        // trim() removes leading and trailing whitespace, so the description starts flush with the
        // row.
        helper.setText(R.id.tv_desc, translate.trim())
    }
}
