/*
 * Binds each StudyItemBean to a tile built on QuikRecyclerAdapter, showing its title and its icon,
 * which setImageResource uses as a drawable resource id.
 */
package com.privetix.mvvm.app.home.studyhome.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.factory.data.study.StudyItemBean
import com.privetix.mvvm.app.R

class StudyItemAdapter : QuikRecyclerAdapter<StudyItemBean>(R.layout.item_study_item) {
    override fun convert(holder: BaseViewHolder, item: StudyItemBean) {
        holder.setImageResource(R.id.iv_img, item.icon)
        holder.setText(R.id.tv_title, item.title)
    }
}
