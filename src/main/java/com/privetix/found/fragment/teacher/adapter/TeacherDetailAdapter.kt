/*
 * Shows a teacher's detail page as one list with three row kinds, picked by itemType, each bound
 * to its own layout. Rows arrive as FoundTeacherModelMulti. Base and content rows read teacher
 * fields from data, while title rows use only title. The adapter is built with no data, so rows
 * must be supplied later.
 */
package com.privetix.found.fragment.teacher.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.utils.HtmlUtil
import com.privetix.common.utils.glide.GlideUtil
import com.privetix.found.R
import com.privetix.found.fragment.teacher.FoundTeacherModelMulti
import com.privetix.found.fragment.teacher.TeacherConstantExt

class TeacherDetailAdapter :
    BaseMultiItemQuickAdapter<FoundTeacherModelMulti, BaseViewHolder>(null) {
    /**
     * A type id must be registered here, paired with its layout, before rows of that type can be
     * bound.
     */
    init {
        // item types: 1 = teacher info, 2 = section title, 3 = introduction content
        addItemType(TeacherConstantExt.DETAIL_VIEW_TEACHER_BASE, R.layout.item_teacher_detail_base)
        addItemType(TeacherConstantExt.DETAIL_VIEW_TEACHER_TITLE, R.layout.item_teacher_detail_title)
        addItemType(TeacherConstantExt.DETAIL_VIEW_TEACHER_CONTENT, R.layout.item_teacher_detail_content)
    }


    override fun convert(holder: BaseViewHolder, item: FoundTeacherModelMulti) {
        when(item.itemType){
            TeacherConstantExt.DETAIL_VIEW_TEACHER_BASE -> {
                // When data is null, the whole bind for this row is skipped.
                item.data?.let {
                    GlideUtil.load(it.image, holder.getView(R.id.teacher_head))
                    holder.setText(R.id.teacher_name, it.name)
                    // Unlike the list adapter, a seniority outside the level list falls back to an
                    // empty prefix, so the label reads just 讲师.
                    holder.setText(
                        R.id.teacher_leve,
                        (TeacherConstantExt.getLevelData().getOrNull(it.seniority) ?: "") + "讲师"
                    )
                    holder.setText(R.id.teacher_year, it.year + "年教龄")
                    holder.setText(R.id.teacher_subject, it.subject)
                }
            }
            TeacherConstantExt.DETAIL_VIEW_TEACHER_TITLE ->{
                holder.setText(R.id.item_sub_title, item.title)
            }
            TeacherConstantExt.DETAIL_VIEW_TEACHER_CONTENT ->{
                item.data?.let {
                    it.introduction?.let { it1 ->
                        holder.getView<TextView>(R.id.item_web).text = HtmlUtil.fromHtml(it1)
                    }
                }
            }
        }
    }


}
