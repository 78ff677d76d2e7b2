/*
 * Binds each WordInfoBean row to the word, its US phonetic, its trimmed meaning, a collect icon
 * and a coloured status badge. convert fills the fixed fields first and then lets the isReview
 * flag pick one of two badge schemes. setStatus maps a numeric string firstStatus to one of four
 * drawables and labels. setStatusReview maps an integer reviewType to a red or green badge.
 */
package com.privetix.lgwietls.word.content.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.factory.data.word.WordInfoBean
import com.privetix.lgwietls.R

class WordResultListAdapter :
    QuikRecyclerAdapter<WordInfoBean>(R.layout.item_word_group_result_list_view) {
    /**
     * Chooses which badge scheme convert applies to every row, so set it before the list is bound.
     */
    var isReview = false

    override fun convert(helper: BaseViewHolder, item: WordInfoBean) {
        helper.setText(R.id.tvWord, item.word)
        helper.setText(R.id.tvUsPhonetic, item.phonetic_us)
        helper.setText(R.id.tvMean, item.translate.trim())
        // The collect icon shows as selected whenever isCollect is non-null and non-empty,
        // whatever its content.
        helper.getView<ImageView>(R.id.ivCollect).isSelected = !item.isCollect.isNullOrEmpty()
        if (!isReview) {
            val tvStatus = helper.getView<TextView>(R.id.tvStatus)
            setStatus(tvStatus, item.firstStatus)
        } else {
            val tvStatus = helper.getView<TextView>(R.id.tvStatus)
            setStatusReview(tvStatus, item.reviewType)
        }
    }

    /**
     * Only 0 (red background) and 1 (green background) are handled; any other reviewType leaves
     * the view's background and text as they were.
     */
    private fun setStatusReview(view: TextView, reviewType: Int) {
        when (reviewType) {
            0 -> {
                view.background =
                    view.resources.getDrawable(R.drawable.shape_no_corner_left_bottom_red_bg)
                view.text = "错误"
            }
            1 -> {
                view.background =
                    view.resources.getDrawable(R.drawable.shape_no_corner_left_bottom_green_bg)
                view.text = "正确"
            }
        }
    }

    private fun setStatus(view: TextView, firstStatus: String?) {
        // firstStatus arrives as a string; null, empty or values outside 1 to 4 clear the badge.
        when (if (firstStatus.isNullOrEmpty()) null else firstStatus.toInt()) {
            1 -> {
                view.background = view.resources
                    .getDrawable(R.drawable.shape_no_corner_left_bottom_blue_light_bg)
                view.text = "熟识"
            }
            2 -> {
                view.background =
                    view.resources.getDrawable(R.drawable.shape_no_corner_left_bottom_green_bg)
                view.text = "认识"
            }
            3 -> {
                view.background =
                    view.resources.getDrawable(R.drawable.shape_no_corner_left_bottom_yellow_bg)
                view.text = "不认识"
            }
            4 -> {
                view.background =
                    view.resources.getDrawable(R.drawable.shape_no_corner_left_bottom_blue_bg)
                view.text = "模糊"
            }
            else -> {
                view.background = null
                view.text = ""
            }
        }
    }
}
