/*
 * Binds each sentence's English and Chinese text into list rows and hides the Chinese line unless
 * the show-Chinese flag is set. Changing the flag rebinds every row.
 */
package com.privetix.lgwietls.activity.study.listen

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.factory.data.practice.ListenSentenceDetail
import com.privetix.lgwietls.R

/**
 * 逐句练习列表适配器
 */
class ListenSentenceAdapter :
    BaseQuickAdapter<ListenSentenceDetail, BaseViewHolder>(R.layout.layout_listen_sentence_single) {

    private var isShowChinese = false

    override fun convert(holder: BaseViewHolder, item: ListenSentenceDetail) {
        holder.setText(R.id.tv_en, item.en)
       // Empty or null Chinese text is shown as an empty string.
       holder.setText(R.id.tv_cn, if (TextUtils.isEmpty(item.cn)) "" else item.cn)
        holder.setGone(R.id.tv_cn, !isShowChinese)

    }

    fun setIsShowChinese(isShowChinese: Boolean) {
        this.isShowChinese = isShowChinese
        notifyDataSetChanged()
    }


}
