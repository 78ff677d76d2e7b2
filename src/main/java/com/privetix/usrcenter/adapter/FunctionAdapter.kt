/*
 * Binds each UserFunctionModel to one item_function row of a BaseQuickAdapter list, putting its
 * title in the text view and its icon resource in the image view.
 */
package com.privetix.usrcenter.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.usrcenter.R
import com.privetix.usrcenter.model.UserFunctionModel

class FunctionAdapter : BaseQuickAdapter<UserFunctionModel, BaseViewHolder>(R.layout.item_function) {
    override fun convert(holder: BaseViewHolder, item: UserFunctionModel) {
        holder.setText(R.id.tvText, item.title)
        holder.getView<ImageView>(R.id.ivImage).setImageResource(item.icon)
    }

}
