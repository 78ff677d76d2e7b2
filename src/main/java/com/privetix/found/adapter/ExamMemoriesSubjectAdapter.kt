/*
 * Binds ExamMemoriesData posts into rows: avatar, name, release and exam dates, title, like and
 * comment counts, and one ExamMemoriesContentView for each entry of item.list. When source is "1",
 * username and title are overwritten on the item itself before binding, and the corner image is
 * shown. When isTop is "1", the pin label is shown.
 */
package com.privetix.found.adapter

import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.common.utils.glide.GlideUtil
import com.privetix.found.R
import com.privetix.found.bean.ExamMemoriesData
import com.privetix.found.wedgit.ExamMemoriesContentView

class ExamMemoriesSubjectAdapter :
    QuikRecyclerAdapter<ExamMemoriesData>(R.layout.item_exam_memories_subject) {

    override fun convert(holder: BaseViewHolder, item: ExamMemoriesData) {

        GlideUtil.load("https://ielts.exam-notes.example" + item.image, holder.getView(R.id.iv_head))


        if (TextUtils.equals(item.source, "1")) {
            item.username = "官方助手"
            item.title = "【全国】"
        }

        // An empty username falls back to a masked name ending in the uid.
        holder.setText(R.id.tv_name, if (TextUtils.isEmpty(item.username)) "lgw***" + item.uid else item.username)
        // createTime and memoryTime are seconds held as strings, multiplied by 1000 for TimeUtils;
        // an empty value shows fixed placeholder text.
        holder.setText(
            R.id.tv_release_time,
            if (TextUtils.isEmpty(item.createTime))
                "2月1日发布" else TimeUtils.millis2String(
                item.createTime.toLong() * 1000,
                "M月d日"
            ) + "发布"
        )
        holder.setText(R.id.tv_title, if (TextUtils.isEmpty(item.title)) "四川成都01" else item.title)
        holder.setText(
            R.id.tv_exam_time,
            if (TextUtils.isEmpty(item.memoryTime)) "考试时间：2021/02/16" else "考试时间：" + TimeUtils.millis2String(
                item.memoryTime.toLong() * 1000,
                "yyyy/MM/dd"
            )
        )
        holder.setText(R.id.tv_like, item.liked.toString())
        holder.getView<TextView>(R.id.tv_like).isSelected = item.islike == 1
        holder.setText(R.id.tv_comment, item.discuss.toString())

        val layoutContent = holder.getView<LinearLayout>(R.id.layout_memories_content)
        // Clears the previous bind's views so a recycled row does not stack old content.
        layoutContent.removeAllViews()

        for (content in item.list) {
            val view = ExamMemoriesContentView(context)
            view.setDataSource(content)

            layoutContent.addView(view)
        }

        holder.setVisible(R.id.tv_top, TextUtils.equals(item.isTop, "1"))
        holder.setVisible(R.id.image_top, TextUtils.equals(item.source, "1"))

    }


}
