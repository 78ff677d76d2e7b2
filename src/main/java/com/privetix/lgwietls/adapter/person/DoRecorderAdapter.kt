package com.privetix.lgwietls.adapter.person

import android.text.TextUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.common.utils.TimeUtil
import com.privetix.factory.data.person.WrongBean
import com.privetix.lgwietls.R

/**
 * 刷题记录：one practised question set a row. A finished set (isCheck non-zero) offers its
 * analysis, an unfinished one offers to go on practising.
 */
class DoRecorderAdapter : QuikRecyclerAdapter<WrongBean>(R.layout.item_do_recorder) {
    /**
     * The practice type (听力, 口语, ...) a list of one type puts before each category name.
     */
    private var typeName = ""

    fun setTypeName(typeName: String) {
        this.typeName = typeName
    }

    override fun convert(holder: BaseViewHolder, item: WrongBean) {
        holder.setText(R.id.titleTv, if (TextUtils.isEmpty(item.showName)) item.name else item.showName)
        holder.setText(R.id.contentTv, if (TextUtils.isEmpty(typeName)) item.catName else "$typeName ${item.catName}")
        // createTime is in seconds.
        if (!TextUtils.isEmpty(item.createTime)) {
            holder.setText(R.id.timeTv, TimeUtil.longToString(item.createTime.toLong() * 1000, TimeUtil.YYYY_MM_DD_HH_MM))
        } else {
            holder.setText(R.id.timeTv, "")
        }
        holder.setText(R.id.operatTv, if (item.isCheck != 0) "查看解析" else "继续练习")
    }
}
