/*
 * Binds each ActiveData into an R.layout.layout_active row. The row shows the title and a cover
 * that GlideUtil loads from the pic path with a host prefix, and a tap on the row routes to the
 * active detail page with the item id. activeStatus styles the status label and the detail button,
 * and isCheck and video pick the button variant.
 */
package com.privetix.found.adapter

import android.content.res.ColorStateList
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.common.utils.glide.GlideUtil
import com.privetix.factory.data.study.ActiveData
import com.privetix.found.R

class ActvitiesAdapter :
  QuikRecyclerAdapter<ActiveData>(R.layout.layout_active) {
  override fun convert(holder: BaseViewHolder, item: ActiveData) {

    if (item != null) {
      holder.setText(R.id.active_title, item.title)
      GlideUtil.load("https://www.prep-portal.example${item.pic}", holder.getView(R.id.active_cover))

      holder.getView<ConstraintLayout>(R.id.cl_active).setOnClickListener { ARouter.getInstance().build("/study/active/detail").withString("id",item.id).navigation() }

      // Hides the divider only on the last row: with 5 items, positions 0 to 3 show it and
      // position 4 hides it.
      holder.setVisible(R.id.vw_line, holder.adapterPosition < data.size - 1)

      val tvDetail =  holder.getView<TextView>(R.id.active_detail)

      val mTvEnrollStatus = holder.getView<TextView>(R.id.active_status)
      // The first bind stores the label's layout colors as a tag under its own id, and later binds
      // reuse them. A recycled row that was grey for an ended activity then gets its default
      // colors back when it shows an ongoing one.
      val statusDefaultColors = (mTvEnrollStatus.getTag(R.id.active_status) as? ColorStateList)
        ?: mTvEnrollStatus.textColors.also { mTvEnrollStatus.setTag(R.id.active_status, it) }

      // Only statuses 1 and 2 are styled; any other value leaves the texts and colors from the
      // row's previous bind.
      if (item.activeStatus == 1) {

        if (item.isCheck == 1) {
          tvDetail.setTextColor(context.resources.getColor(R.color.fontAccent))
          tvDetail.setBackgroundResource(R.drawable.shape_big_corner_purple_shallow_bg)
          tvDetail.text = "已报名"
        } else {
          tvDetail.setTextColor(context.resources.getColor(R.color.fontAccent))
          tvDetail.setBackgroundResource(R.drawable.shape_big_corner_purple_shallow_bg)
          tvDetail.text = "立即报名"

        }

        mTvEnrollStatus.text = "进行中"
        mTvEnrollStatus.setTextColor(statusDefaultColors)
      } else if (item.activeStatus == 2) {
        mTvEnrollStatus.text = "已结束"
        mTvEnrollStatus.setTextColor(context.resources.getColor(R.color.gray_787878))
        if (item.video == 1) {
          tvDetail.text = "立即回看"
          tvDetail.setTextColor(context.resources.getColor(R.color.fontAccent))
          tvDetail.setBackgroundResource(R.drawable.shape_big_corner_purple_border)
        } else {
          tvDetail.text = "已结束"
          tvDetail.setTextColor(context.resources.getColor(R.color.font_enable))
          tvDetail.setBackgroundResource(R.drawable.shape_big_corner_grey_enable_bg)
        }
      }
    }

  }

}
