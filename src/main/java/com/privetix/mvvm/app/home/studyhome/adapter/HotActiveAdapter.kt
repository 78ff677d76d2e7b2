/*
 * Binds ActiveData to an activity row. The title falls back to the name, the cover is loaded from
 * a fixed host plus the item's pic, and a tap routes to the activity detail page with the item's
 * id.
 */
package com.privetix.mvvm.app.home.studyhome.adapter

import android.text.TextUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.utils.glide.GlideUtil
import com.privetix.factory.data.study.ActiveData
import com.privetix.mvvm.app.R

class HotActiveAdapter : BaseQuickAdapter<ActiveData, BaseViewHolder>(R.layout.item_active) {

    override fun convert(holder: BaseViewHolder, activeData: ActiveData) {
        // TextUtils.isEmpty is true for both null and "", so title "" with name "X" shows "X".
        val title = if (TextUtils.isEmpty(activeData.title)) {
            activeData.name
        } else {
            activeData.title
        }
        holder.setText(R.id.active_title, title)
        // pic is appended to the host exactly as given, so it must be a path that begins after the
        // host.
        GlideUtil.load(
            "https://www.course-host.example" + activeData.pic,
            holder.getView(R.id.active_cover)
        )
        // The listener captures this item, so each bind replaces the previous row's target.
        holder.getView<ConstraintLayout>(R.id.cl_active).setOnClickListener {
            ARouter.getInstance()
                .build("/study/active/detail")
                .withString("id", activeData.id)
                .navigation()
        }

        /**
         * 最后一个不用加线
         */
        holder.setVisible(R.id.vw_line, holder.adapterPosition < data.size - 1)

    }


}
