/*
 * Binds review answer options, showing either the Chinese meaning or the English word depending on
 * showChinese. After answering, each option's color and mark come from its isChoosed, isRight and
 * isUserChoose flags.
 */
package com.privetix.lgwietls.word.content.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.factory.data.word.review.ReviewItemBean
import com.privetix.lgwietls.R

/**
 * 复习的选项：showChinese 时显示中文释义，否则显示英文单词。选过之后（isChoosed）正确的选项标绿，
 * 用户选错的标红。
 */
class WordReviewDetailAdapter : QuikRecyclerAdapter<ReviewItemBean>(R.layout.item_word_review_option) {
    /**
     * Chinese is shown unless a caller switches it off.
     */
    private var showChinese = true

    /**
     * Does not redraw; callers must refresh the list for the change to show.
     */
    fun setShowChinese(showChinese: Boolean) {
        this.showChinese = showChinese
    }

    override fun convert(helper: BaseViewHolder, item: ReviewItemBean) {
        val tvOption = helper.getView<TextView>(R.id.tvOption)
        tvOption.text = if (showChinese) item.chinese else item.english
        // The right-answer branch comes first, so a correct pick shows green rather than red.
        val color = when {
            item.isChoosed && item.isRight -> R.color.word_review_right
            item.isChoosed && item.isUserChoose -> R.color.word_review_wrong
            else -> R.color.word_review_normal
        }
        tvOption.setTextColor(ContextCompat.getColor(context, color))
        // The mark shows only after answering: a tick on the right option, a cross on a wrong pick.
        helper.setGone(R.id.tvOptionMark, !item.isChoosed || !(item.isRight || item.isUserChoose))
        // A right option gets the tick even when the user picked it; the cross is left only for a
        // wrong pick.
        helper.setText(R.id.tvOptionMark, if (item.isRight) "✓" else "✗")
        helper.setTextColor(R.id.tvOptionMark, ContextCompat.getColor(context, color))
    }
}
