/*
 * Fills each liked message row with its question text parsed as HTML and a part label made by
 * prefixing the part value with "part", so part 2 shows as "part2".
 */
package com.privetix.lgwietls.my.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.utils.HtmlUtil
import com.privetix.factory.data.person.MessageResult
import com.privetix.lgwietls.R

class MessageSpokenLikeAdapter :
        BaseQuickAdapter<MessageResult, BaseViewHolder>(R.layout.layout_item_message_like) {
    override fun convert(holder: BaseViewHolder, item: MessageResult) {

        holder.setText(R.id.txt_content_name, HtmlUtil.fromHtml(item.question))
        holder.setText(R.id.tct_part_name,"part" + (item.part))
    }
}
