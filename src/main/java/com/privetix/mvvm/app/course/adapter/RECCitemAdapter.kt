/*
 * Binds a service name with an icon taken in turn from eight service images, so the icons repeat
 * every eight rows.
 */
package com.privetix.mvvm.app.course.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.mvvm.app.R

/**
 *
 * 服务适配器
 *
 */
class RECCitemAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_course_detail_setting) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.name, item)
        // The icon index is the position mod 8: position 9 gives index 1, which is
        // course_service_2.
        helper.setImageResource(R.id.icon, getServiceImgResId()[helper.adapterPosition % 8])
        helper.setTextColor(R.id.name, context.resources.getColor(R.color.font_dark_dark))
    }

    /**
     * A new list is built on every call. Its eight entries set the modulus used in convert.
     */
    private fun getServiceImgResId(): List<Int> {
        return mutableListOf(
            R.mipmap.course_service_1,
            R.mipmap.course_service_2,
            R.mipmap.course_service_3,
            R.mipmap.course_service_4,
            R.mipmap.course_service_5,
            R.mipmap.course_service_6,
            R.mipmap.course_service_7,
            R.mipmap.course_service_8
        )
    }
}
