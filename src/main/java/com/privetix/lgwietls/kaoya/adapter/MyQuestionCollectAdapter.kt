/*
 * Binds each WrongBean in a collected-questions list to one row showing its category name, its
 * description rendered from HTML, and its creation date.
 */
package com.privetix.lgwietls.kaoya.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.common.utils.HtmlUtil
import com.privetix.common.utils.TimeUtil
import com.privetix.factory.data.person.WrongBean
import com.privetix.lgwietls.R

class MyQuestionCollectAdapter : QuikRecyclerAdapter<WrongBean>(R.layout.item_my_question_colltect){
    override fun convert(holder: BaseViewHolder, item: WrongBean) {
        holder.setText(R.id.titleTv,item.catName)
        // An empty or null description is shown as empty text instead of being passed to
        // HtmlUtil.fromHtml.
        holder.setText(R.id.contentTv,if (TextUtils.isEmpty(item.description)) "" else HtmlUtil.fromHtml(item.description))
        // The stored time is treated as seconds and multiplied by 1000, so 1600000000 is formatted
        // as 1600000000000.
        holder.setText(R.id.timeTv,TimeUtil.longToString(item.createTime.toLong() * 1000, TimeUtil.YYYY_MM_DD_))

    }

}
