/*
 * Binds one MiTangRecord to a row. The first line always shows the order number and creation time.
 * The record type picks the status text, the icon and the second line.
 */
package com.privetix.lgwietls.my.mitang

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.factory.data.course.MiTangRecord
import com.privetix.lgwietls.R

class MitangRecordAdapter :QuikRecyclerAdapter<MiTangRecord>(R.layout.layout_mitang_record){
    override fun convert(holder: BaseViewHolder, item: MiTangRecord) {

        // A tab character separates the order number from the time on the same line.
        holder.setText(R.id.textView3, item.orderNumber+"\t"+item.createTime)
        // Types 1 and 2 both show goodsName and differ only in label and icon.
        if (item.type == 1) {
            holder.setText(R.id.textView11,"视频兑换成功")
            holder.getView<ImageView>(R.id.item_bg)
                .setImageResource(R.mipmap.ic_mitang_record_video)
            holder.setText(R.id.textView4,  item.goodsName)
        }
        else if(item.type == 2){
            holder.setText(R.id.textView11,"活动兑换成功")
            holder.getView<ImageView>(R.id.item_bg)
                .setImageResource(R.mipmap.ic_mitang_record_active)
            holder.setText(R.id.textView4,  item.goodsName)
        }
        else {
            // Every type other than 1 or 2 is shown as a charge, and the second line shows num
            // instead of a goods name.
            holder.setText(R.id.textView11, "蜜糖充值成功")
            holder.getView<ImageView>(R.id.item_bg)
                .setImageResource(R.mipmap.ic_mitang_record_charge)
                holder.setText(R.id.textView4, "数量：" + item.num.toString())
        }
    }
}
