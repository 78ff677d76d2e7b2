/*
 * Shows spoken topics in one list with three row kinds. The init block maps itemType 0 to a
 * numbered category row, 1 to a part header and 2 to a question row. In convert, any itemType
 * other than 0 or 1 is bound as a question row.
 */
package com.privetix.mvvm.app.practice.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.utils.HtmlUtil
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.practice.model.SpokenTopicModel

class SpokenOralTopicAdapter :
    BaseMultiItemQuickAdapter<SpokenTopicModel, BaseViewHolder>(null) {

    init {
        addItemType(0, R.layout.layout_spoken_topic_item);
        addItemType(1, R.layout.layout_spoken_topic_item_head);
        addItemType(2, R.layout.layout_spoken_topic_item_topic);
    }

    override fun convert(holder: BaseViewHolder, item: SpokenTopicModel) {
        when (item.itemType) {
            0 -> {
                // dataType 0 shows the new icon, and any other value shows the past icon.
                if (item.dataType == 0) {
                    holder.getView<ImageView>(R.id.iv_tag).setImageResource(R.mipmap.ic_spoken_tag_new)
                } else {
                    holder.getView<ImageView>(R.id.iv_tag).setImageResource(R.mipmap.ic_spoken_tag_past)
                }
                // The number is the adapter position plus one, and that position counts header
                // rows too. So a category row after one header, at position 1, reads "2. name".
                // HTML tags are stripped after the number is joined on.
                holder.setText(R.id.tv_title, HtmlUtil.delHTMLTag("" + (holder.adapterPosition + 1) + ". " + item.cate_name))
            }
            1 -> {
                holder.setText(R.id.partName, item.cate_name)
            }
            else -> {
                holder.setText(R.id.tv_title, HtmlUtil.delHTMLTag(item.question.toString()))
                // Unlike the title, sort is rendered as HTML and not stripped, and it is set only
                // when it is non-empty.
                if (item.sort != null && item.sort.isNotEmpty()) {
                    holder.setText(R.id.tv_sort, HtmlUtil.fromHtml(item.sort.toString()))
                }
            }
        }
    }
}
