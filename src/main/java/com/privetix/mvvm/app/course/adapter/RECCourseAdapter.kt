/*
 * Binds a mixed service description list whose rows are chosen by CourseModel.itemType: a title, a
 * single setting row, or a two-column grid of services. The grid row nests a RECCitemAdapter
 * filled from the item's service list. The setting row shares its layout with RECCitemAdapter rows
 * and picks one of three icons from its position.
 */
package com.privetix.mvvm.app.course.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.course.CourseModel

/**
 *
 * 服务说明
 *
 */
class RECCourseAdapter : BaseMultiItemQuickAdapter<CourseModel, BaseViewHolder>() {
    init {
        // Each type must be registered here before binding. Type 2 uses the same layout as
        // RECCitemAdapter rows.
        addItemType(0, R.layout.item_course_detail_title)
        addItemType(3, R.layout.item_course_detail_rv)
        addItemType(2, R.layout.item_course_detail_setting)
    }

    override fun convert(holder: BaseViewHolder, item: CourseModel) {
        when (item.itemType) {
            0 -> {
                holder.setText(R.id.tv_service_title, item.title)
            }
            2 -> {
                // The index counts distance from position 3: position 3 gives 0, position 4 gives
                // 1, and position 1 gives 2. Taking it mod 3 then picks course_setting_1, _2 or
                // _3.
                val index = Math.abs(holder.adapterPosition - 3)
                holder.setText(R.id.name, item.setting)
                holder.setImageResource(R.id.icon, getSettingImgResId()[index % 3])
            }
            3 -> {
                val rv = holder.getView<RecyclerView>(R.id.service_rv)
                // Every bind of this row builds a new two-column grid and a new RECCitemAdapter,
                // which is then filled from item.service.
                rv.layoutManager = GridLayoutManager(context, 2)
                val citemAdapter = RECCitemAdapter()
                rv.adapter = citemAdapter
                citemAdapter.setList(item.service)
            }
        }
    }

    /**
     * The three entries here set the mod 3 used for setting icons.
     */
    private fun getSettingImgResId(): List<Int> {
        return mutableListOf(
            R.mipmap.course_setting_1,
            R.mipmap.course_setting_2,
            R.mipmap.course_setting_3
        )
    }


}
