package com.privetix.lgwietls.kaoya.adapter

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.common.utils.LGWToastUtils
import com.privetix.factory.data.community.TopicData
import com.privetix.lgwietls.R

/**
 * Lists topics by rank and, in add mode, lets the user pick at most three of them. isAddAction
 * decides whether each row shows the hot marker or the add button. selectedNum counts picks made
 * through the button and enforces the limit. Each TopicData's isSelected flag holds the choice,
 * and getSelectTopicId and getSelectTopic read it back.
 */
class TopicListAdapter(isAdd: Boolean) : QuikRecyclerAdapter<TopicData>(R.layout.item_topic_rank_list) {
    //是否是添加动作
    var isAddAction = isAdd
    /**
     * Starts at 0 and changes only through clicks in convert, not from the data's isSelected
     * flags.
     */
    var selectedNum = 0
    override fun convert(holder: BaseViewHolder, item: TopicData) {
        // Rank is the 1-based adapter position, so position 0 shows "1".
        holder.setText(R.id.tvTpoicRank, (holder.adapterPosition + 1).toString())
        holder.setText(R.id.tvTopicName, item.name)
        holder.setText(R.id.tvTopicNoteNum, "${item.num}条笔记")
        holder.setText(R.id.tvTopicCount, "${item.viewCount}浏览")
        // Add mode hides the hot marker and shows the add button, and the other mode does the
        // reverse.
        holder.setGone(R.id.tvTopicHot, isAddAction)
        holder.setGone(R.id.tvTopicAdd, !isAddAction)
        holder.getView<TextView>(R.id.tvTopicAdd).isSelected = item.isSelected
        setTextUI(holder.getView(R.id.tvTopicAdd), item.isSelected)

        holder.getView<TextView>(R.id.tvTopicAdd).setOnClickListener {
            // Blocks a fourth pick but still allows deselecting while at the limit.
            if (selectedNum >= 3 && !item.isSelected) {
                LGWToastUtils.showShort("最多只能选择3个话题哦")
            } else {
                // Uses the old isSelected value, so it must run before the flag is flipped.
                selectedNum = if (item.isSelected) selectedNum - 1 else selectedNum + 1
                item.isSelected = !item.isSelected
                (it as TextView).isSelected = item.isSelected
                setTextUI((it), it.isSelected)
            }

        }
    }

    private fun setTextUI(view: TextView, isSelect: Boolean) {
        if (isSelect) {
            view.text = "-移除"
        } else {
            view.text = "+添加"
        }
    }

    /**
     * Joins the selected ids with commas in list order, so ids a and b give "a,b", and returns an
     * empty string when nothing is selected.
     */
    fun getSelectTopicId(): String {
        var topicStr = ""
        data.forEach {
            if (it.isSelected) {
                topicStr = if (TextUtils.isEmpty(topicStr)) it.id else topicStr + "," + it.id
            }
        }
        return topicStr
    }

    /**
     * Returns the selected topic names in list order, or an empty list when none are selected.
     */
    fun getSelectTopic(): ArrayList<String> {
        val selectList = ArrayList<String>()
        data.forEach {
            if (it.isSelected) {
                selectList.add(it.name)
            }
        }
        return selectList
    }
}
