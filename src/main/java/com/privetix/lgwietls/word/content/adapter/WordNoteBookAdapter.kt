/*
 * Lists saved words grouped by time, one row per group. A tap on a row's check toggles that group
 * and then reports through onDataChange, so a screen can react to every change.
 */
package com.privetix.lgwietls.word.content.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.factory.data.word.WordNoteBookData
import com.privetix.lgwietls.R

/**
 * 生词本：每行是一天收藏的单词，勾选框选中整组。选中状态一变就通知 onDataChange。
 */
class WordNoteBookAdapter : QuikRecyclerAdapter<WordNoteBookData>(R.layout.item_word_note_book) {

    /**
     * At most one listener; setting a new one replaces the old.
     */
    private var onDataChange: (() -> Unit)? = null

    init {
        setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_time_total_select) {
                // Calls toggle on the tapped group's bean; only the check view's id triggers it.
                getItem(position).toggle()
                notifyDataChanged()
            }
        }
    }

    fun setOnDataChangeListener(listener: () -> Unit) {
        onDataChange = listener
    }

    /**
     * Redraws the rows after their selection changed and tells the listener.
     */
    fun notifyDataChanged() {
        // Redraws all rows first, so the listener runs after the views match the new state.
        notifyDataSetChanged()
        onDataChange?.invoke()
    }

    override fun convert(holder: BaseViewHolder, item: WordNoteBookData) {
        holder.setText(R.id.tv_time, item.time)
        holder.getView<View>(R.id.iv_time_total_select).isSelected = item.isSelect
        val words = StringBuilder()
        // Builds one line per word as "word  translation", joined by newlines: two words give "a
        // x\nb  y". A null translation leaves only the word, and a null list leaves the text
        // empty.
        item.words?.forEachIndexed { index, word ->
            if (index > 0) words.append("\n")
            words.append(word.word).append("  ").append(word.translate?.trim() ?: "")
        }
        holder.setText(R.id.tv_words, words.toString())
    }
}
