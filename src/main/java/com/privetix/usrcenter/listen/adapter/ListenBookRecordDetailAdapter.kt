/*
 * Binds each audio entry of a listening record into a row with its name and its article text with
 * HTML tags stripped; tapping the row opens the player.
 */
package com.privetix.usrcenter.listen.adapter

import android.widget.LinearLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.common.utils.HtmlUtil
import com.privetix.usrcenter.R
import com.privetix.usrcenter.model.ListenBookRecordDetailModel

class ListenBookRecordDetailAdapter : QuikRecyclerAdapter<ListenBookRecordDetailModel>(R.layout.layout_listen_record_detail) {
    override fun convert(holder: BaseViewHolder, item: ListenBookRecordDetailModel) {
        holder.setText(R.id.item_name, item.name)
        holder.setText(R.id.item_sub_name, HtmlUtil.delHTMLTag(item.article))
        holder.getView<LinearLayout>(R.id.layout_parent).setOnClickListener {
            // Routes to the play page with this item's id; the listener is set again on every
            // bind, so a recycled row passes the item it now shows.
            ARouter.getInstance().build("/user/center/listenBook/Play").withString("id", item.id).navigation()
        }
    }
}
