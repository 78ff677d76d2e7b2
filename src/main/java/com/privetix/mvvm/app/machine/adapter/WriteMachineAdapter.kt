/*
 * Binds each WriteMachineModel to one row of layout_write_machine. The question HTML is rendered
 * into to_content, updateTime goes into to_time, and the comma-separated tags string becomes a row
 * of small purple tag TextViews built in code and added to layout_tag.
 */
package com.privetix.mvvm.app.machine.adapter

import android.graphics.Color
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.common.utils.HtmlUtil
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.machine.model.WriteMachineModel

class WriteMachineAdapter : QuikRecyclerAdapter<WriteMachineModel>(R.layout.layout_write_machine) {
    override fun convert(holder: BaseViewHolder, item: WriteMachineModel?) {
        item?.apply {
            // Only the first exact "<p><br/></p>" is removed (case-sensitive literal match) before
            // the rest is parsed as HTML, so a leading empty paragraph does not add a blank line.
            holder.getView<TextView>(R.id.to_content).text = HtmlUtil.fromHtml(
                question.replaceFirst(
                    "<p><br/></p>",
                    "",
                    false
                )
            )
            holder.setText(R.id.to_time,updateTime)
            val lay=(holder.getView<LinearLayout>(R.id.layout_tag))
            // Row views are recycled, so tag views left from an earlier item must be cleared
            // first, or tags would pile up across items.
            lay.removeAllViews()
            if(TextUtils.isEmpty(tags)){
                // This return leaves convert entirely, so an empty tags string leaves the tag row
                // empty.
                return
            }
            // "a,b" gives two tags, while "a,,b" also makes an empty middle tag, because split
            // keeps empty pieces.
            val strs=tags.split(",")
            strs.forEach {
                val textView= TextView(context)
                textView.text=it
                textView.setPadding(10,0,10,0)
                textView.textSize=10f
                textView.setTextColor(Color.parseColor("#8960EF"))
                textView.setBackgroundResource(R.drawable.shape_tag_topic)
                // -2 is WRAP_CONTENT for both width and height; the margin and padding numbers are
                // raw pixels, not dp.
                textView.layoutParams=LinearLayout.LayoutParams(-2,-2).apply { setMargins(16,0,0,0) }
                lay.addView(textView)
            }
        }

    }
}
