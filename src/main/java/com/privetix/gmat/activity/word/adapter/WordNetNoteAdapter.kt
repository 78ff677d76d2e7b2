/*
 * Binds each mnemonic in a word's detail to one row, and the row shows only the mnemonic's content
 * text.
 */
package com.privetix.gmat.activity.word.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.factory.data.word.WordDetailInfo
import com.privetix.lgwietls.R

/**
 * 网友助记
 */
class WordNetNoteAdapter : QuikRecyclerAdapter<WordDetailInfo.Mnemonic>(R.layout.item_word_detail_word_note) {

    override fun convert(helper: BaseViewHolder, item: WordDetailInfo.Mnemonic) {
        helper.setText(R.id.tvContent, item.content)
    }
}
