/*
 * Drives the study home feed as a multi-type list. Each HomeCourseModel's itemType picks a layout
 * registered in init and a branch in convert. That branch passes the model's matching payload to
 * the custom view embedded in the layout. Types 1, 2, 3, 4 and 7 read nullable fields and skip
 * filling their view when the field is null. Type 9 only wires click handlers, and type 8 has a
 * layout but no binding branch. LoadMoreModule adds the base library's paging support.
 */
package com.privetix.mvvm.app.home.studyhome.adapter

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.rxbus.RxBus
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.utils.JsonUtil
import com.privetix.factory.rx.FoundEvent
import com.privetix.factory.rx.FOUND_KAOYA
import com.privetix.factory.rx.MAIN_TAB_FOUND
import com.privetix.factory.sp.IdentSPUtil
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.home.studyhome.FreeCourseItemView
import com.privetix.mvvm.app.home.studyhome.FreeCourseView
import com.privetix.mvvm.app.home.studyhome.HomeHotActiveView
import com.privetix.mvvm.app.home.studyhome.HomePaidCourseView
import com.privetix.mvvm.app.home.studyhome.StudyIndexAdView
import com.privetix.mvvm.app.home.studyhome.model.HomeCourseModel

/**
 * Starts with no data; items are supplied through the base adapter afterwards.
 */
class HomeCourseAdapter : BaseMultiItemQuickAdapter<HomeCourseModel, BaseViewHolder>(null),
    LoadMoreModule {
    /**
     * These numbers must match the itemType values that HomeCourseModel reports; each one selects
     * the layout inflated for that row.
     */
    init {
        addItemType(8, R.layout.item_study_course_function)
        addItemType(9, R.layout.item_study_course_news)
        addItemType(7, R.layout.item_ad)
        addItemType(3, R.layout.item_study_course_active)
        addItemType(2, R.layout.item_study_course_free)
        addItemType(1, R.layout.item_study_course_recommend)
        addItemType(4, R.layout.item_study_course_index_free)
    }

    override fun convert(holder: BaseViewHolder, item: HomeCourseModel) {
        when (item.itemType) {
            1 -> {
                val recommendCourse = holder.getView<HomePaidCourseView>(R.id.recommend_course)
                // When the field is null the embedded view is left as it was, so a recycled holder
                // can still show a previous row's courses.
                item.recommendCourse?.let {
                    recommendCourse.setDataSource(it)
                }
            }
            2 -> {
                item.homeHotCourse?.let {
                    holder.getView<FreeCourseItemView>(R.id.free_course).setDataSource(it)
                }
                // Set on every bind whether or not course data is present.
                holder.getView<TextView>(R.id.iv_free_more).setOnClickListener {
                    ARouter.getInstance()
                        .build("/study/course/freeCourseFactory")
                        .navigation()
                }
            }
            3 -> {
                item.activeData?.let {
                    holder.getView<HomeHotActiveView>(R.id.hot_active_view).setDataSource(it)
                }
            }
            4 -> {
                // Fetched as a plain View and then cast, so the layout must hold a FreeCourseView
                // under this id or binding fails.
                val view = holder.getView<View>(R.id.view_free_course)
                item.freeCourse?.let {
                    (view as FreeCourseView).setDataSource(it)
                }
            }
            7 -> {
                item.ad?.let {
                    holder.getView<StudyIndexAdView>(R.id.home_ad_banner).setData(it)
                    // The ad is saved as JSON each time this row is bound, so scrolling it back
                    // into view writes it again.
                    IdentSPUtil.saveHomeAdInfo(JsonUtil.GsonString(it))
                }
            }
            9 -> {
                // Type 9 shows fixed entries and reads nothing from the model; only the two click
                // targets are wired.
                holder.getView<RelativeLayout>(R.id.layout_exam_news).setOnClickListener {
                    ARouter.getInstance()
                        .build("/study/center/consult")
                        .navigation()
                }
                holder.getView<RelativeLayout>(R.id.layout_exam_memories).setOnClickListener {
                    // This posts FoundEvent(MAIN_TAB_FOUND, FOUND_KAOYA) under the "JUMP_TO_PAGE"
                    // tag on the default RxBus instead of routing. A subscriber to that tag
                    // performs the jump.
                    RxBus.getDefault().post(FoundEvent(MAIN_TAB_FOUND, FOUND_KAOYA), "JUMP_TO_PAGE")
                }
            }
        }
    }


}
