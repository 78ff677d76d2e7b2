/*
 * Renders the seven-day gift strip. Positions 2 and 6 always show a gift icon and the extra label.
 * Every other slot shows a done mark when its position is below continuityDay.
 */
package com.privetix.lgwietls.activity.study.sign

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.lgwietls.R

class SignGiftAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_sgin_gift) {
    var continuityDay = 0
        set(value) {
            field = value
            // Rebinds all rows so the marks follow the new count.
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvItemDay, item + "天")

        holder.setVisible(R.id.tvitemJuan, holder.adapterPosition == 2 || holder.adapterPosition == 6)

        when (holder.adapterPosition) {
            2, 6 -> holder.setImageResource(R.id.ivItemStatus, R.mipmap.icon_daka_gift)
            else -> when {
                // With continuityDay 4, positions 0, 1 and 3 are marked done, while 4 and 5 are
                // not.
                holder.adapterPosition < continuityDay -> holder.setImageResource(R.id.ivItemStatus, R.mipmap.icon_daka_mark_yes)
                else -> holder.setImageResource(R.id.ivItemStatus, R.mipmap.icon_daka_mark_no)
            }
        }
    }

}
