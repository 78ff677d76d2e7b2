/*
 * Binds WordInfoBean rows into a list that shows the word, its US phonetic, the trimmed
 * translation, a collect icon and a status badge. The isReview flag picks which badge convert
 * draws: the first-pass familiarity from firstStatus, or the review result from reviewType. Both
 * badge helpers set the background and text of the same TextView.
 */
package com.privetix.gmat.activity.word.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.factory.data.word.WordInfoBean
import com.privetix.lgwietls.R

/**
 * @className WordResultListAdapter
 *
 * @packageName com.privetix.gmat.activity.word.adapter
 *
 */
class WordResultListAdapter : QuikRecyclerAdapter<WordInfoBean>(R.layout.item_word_group_result_list_view) {

    /**
     * Changing this only affects rows bound afterwards; rows already on screen keep their badge
     * until they are rebound.
     */
    var isReview = false

    override fun convert(helper: BaseViewHolder, item: WordInfoBean) {
        helper.setText(R.id.tvTitle, item.word)
        helper.setText(R.id.tvEnSymbol, item.phonetic_us)
        helper.setText(R.id.tvCnExplain, item.translate.trim())
        helper.getView<ImageView>(R.id.ivCollect).run {
            // The icon is selected whenever isCollect holds any non-empty value.
            isSelected = !item.isCollect.isNullOrEmpty()
        }
        //单词状态(1：熟悉  2：认识  3：不认识  4：模糊)
        if (!isReview) {
            // 第一次判断
            setStatus(helper.getView<TextView>(R.id.tvStatus), item.firstStatus)
        } else {
            // A reviewType of 0 gives a red "错误" badge and 1 gives a green "正确" badge.
            setStatusReview(helper.getView<TextView>(R.id.tvStatus), item.reviewType)
        }
    }

    /**
     * 设置复习的状态
     */
    private fun setStatusReview(view: TextView, reviewType: Int) {
        // Values other than 0 and 1 set nothing, so the TextView keeps whatever background and
        // text it last had.
        when(reviewType) {
            0 -> {
                view.background = view.resources.getDrawable(R.drawable.shape_no_corner_left_bottom_red_bg)
                view.text = "错误"
            }
            1 -> {
                view.background = view.resources.getDrawable(R.drawable.shape_no_corner_left_bottom_green_bg)
                view.text = "正确"
            }
        }
    }

    private fun setStatus(view: TextView, firstStatus: String?) {
        // firstStatus is a numeric string. Null, empty, or a number outside 1–4 clears the label.
        // A non-numeric string throws NumberFormatException.
        when(if (firstStatus.isNullOrEmpty()) null else firstStatus.toInt()) {
            // For example, "3" parses to 3 and gives the yellow "不认识" badge.
            1 -> {
                view.background = view.resources.getDrawable(R.drawable.shape_no_corner_left_bottom_blue_light_bg)
                view.text = "熟识"
            }
            2 -> {
                view.background = view.resources.getDrawable(R.drawable.shape_no_corner_left_bottom_green_bg)
                view.text = "认识"
            }
            3 -> {
                view.background = view.resources.getDrawable(R.drawable.shape_no_corner_left_bottom_yellow_bg)
                view.text = "不认识"
            }
            4 -> {
                view.background = view.resources.getDrawable(R.drawable.shape_no_corner_left_bottom_blue_bg)
                view.text = "模糊"
            }
            else -> {
                view.background = null
                view.text = ""
            }
        }
    }
}
