/*
 * Binds IeltsInfoModel items into R.layout.item_ielts_info rows. GlideUtil loads image as given,
 * with no host prefix, and name and createTime are shown as plain text.
 */
package com.privetix.found.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.common.utils.glide.GlideUtil
import com.privetix.found.R
import com.privetix.found.bean.IeltsInfoModel

class IeltsAdapter : QuikRecyclerAdapter<IeltsInfoModel>(R.layout.item_ielts_info) {

    override fun convert(holder: BaseViewHolder, item: IeltsInfoModel) {
        GlideUtil.load(item.image, holder.getView(R.id.iv_info_cover))
        holder.setText(R.id.tv_info_title, item.name)
        holder.setText(R.id.tv_info_time, item.createTime)
    }
}
