/*
 * Binds each teacher in a list to one item_teacher_content row: the photo through GlideUtil, the
 * name, the subject, the introduction rendered from HTML, and a level label made from the
 * seniority lookup with a 讲师 suffix.
 */
package com.privetix.found.fragment.teacher.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.common.utils.HtmlUtil
import com.privetix.common.utils.glide.GlideUtil
import com.privetix.found.R
import com.privetix.found.fragment.teacher.FoundTeacherModel
import com.privetix.found.fragment.teacher.TeacherConstantExt

class TeacherContentAdapter :
    QuikRecyclerAdapter<FoundTeacherModel>(R.layout.item_teacher_content) {

    /**
     * Runs for each row on bind. The level text is set last, inside try, so a failed lookup only
     * blanks that one view after the other fields are already filled.
     */
    override fun convert(holder: BaseViewHolder, item: FoundTeacherModel) {
        GlideUtil.load(item.image, holder.getView(R.id.teacher_head))
        holder.setText(R.id.teacher_name, item.name)
        holder.setText(R.id.teacher_subject, item.subject)
        holder.setText(R.id.teacher_content, HtmlUtil.fromHtml(item.introduction))
        try {
            // Any exception from the levelData lookup is dropped, and this bind clears the level
            // view.
            holder.setText(R.id.teacher_leve, TeacherConstantExt.getLevelData()[item.seniority] + "讲师")
        } catch (e: Exception) {
            holder.setText(R.id.teacher_leve, "")
        }

    }

}
