/*
 * Binds each subject bean to a list row, putting its title in one TextView and its content in
 * another, with the bean's hint on the content view.
 */
package com.privetix.lgwietls.kaoya.exammemories.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.factory.data.kaoya.WriteMemoriesSubjectListBean
import com.privetix.lgwietls.R

class WriteMemoriesSubjectListAdapter :
    QuikRecyclerAdapter<WriteMemoriesSubjectListBean>(R.layout.layout_write_memoires_subject_list) {
    override fun convert(
        holder: BaseViewHolder,
        item: WriteMemoriesSubjectListBean
    ) {
        holder.setText(R.id.tv_title,item.title)
        // The hint is set before the content, so a row whose content is empty shows the hint text
        // in its place.
        holder.getView<TextView>(R.id.tv_content).hint=item.hint
        holder.setText(R.id.tv_content,item.content)

    }
}
