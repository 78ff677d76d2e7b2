/*
 * Binds NoteTopicData into grid cells that show the name with a "#" prefix, the note count and the
 * view count.
 */
package com.privetix.found.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.found.R
import com.privetix.found.bean.NoteTopicData

class TopicGridAdapter : BaseQuickAdapter<NoteTopicData, BaseViewHolder>(R.layout.item_kaoya_topic) {

    override fun convert(holder: BaseViewHolder, item: NoteTopicData) {

      holder.setText(R.id.tvTopicTitle,"#"+item.name)
      holder.setText(R.id.tvTopicNoteNum,"${item.num}条笔记")
      holder.setText(R.id.tvTopicSeeNum,"${item.viewCount}浏览")

    }

    // Shows at most four topics
    override fun getItemCount(): Int {
        // With 7 topics only positions 0 to 3 are bound; with 2 topics both are.
        return if (data.size < 4) data.size else 4
    }

}
