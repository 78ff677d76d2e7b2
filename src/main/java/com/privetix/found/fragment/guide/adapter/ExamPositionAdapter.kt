/*
 * Binds one card per city: a background picture, a title built from the city name, a detail
 * button, and a nested vertical list of that city's exam points shown through
 * ExamPositionItemAdapter. A click on the detail button routes to the position detail page, passes
 * cityName under the "id" key, and logs an analytics event labelled with the city. Because rows
 * are recycled, each bind creates a fresh layout manager and inner adapter for the nested list.
 */
package com.privetix.found.fragment.guide.adapter

import android.view.MotionEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.common.utils.glide.GlideUtil
import com.privetix.found.R
import com.privetix.found.fragment.guide.bean.ExamPositionData
import com.privetix.found.fragment.guide.bean.ExamPositionModel
import com.umeng.analytics.MobclickAgent

/**
 * 考试地点
 */
class ExamPositionAdapter: QuikRecyclerAdapter<ExamPositionModel>(R.layout.item_exam_positio_content) {
    override fun convert(holder: BaseViewHolder, item: ExamPositionModel) {
        GlideUtil.load(item.pic,holder.getView<ImageView>(R.id.ll_position_bg),R.mipmap.found_exam_posi_bg)
        holder.setText(R.id.position_name,item.cityName+"雅思考点信息")
        holder.getView<TextView>(R.id.position_item_detail).setOnClickListener {
            ARouter.getInstance()
                .build("/found/exam/position/detail")
                .withString("id",item.cityName)
                .navigation()
            MobclickAgent.onEvent(context,"um_examguide_examplacedetail",item.cityName)
        }
        val rv = holder.getView<RecyclerView>(R.id.position_item_rv)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = ExamPositionItemAdapter(item.data as MutableList<ExamPositionData>)
        // keep the outer list from intercepting while the inner list is being touched
        rv.setOnTouchListener { view, event ->
            when(event.action){
                // Down and move lock interception for the gesture, since the request is passed up
                // through each ancestor; up releases the lock.
                MotionEvent.ACTION_DOWN,MotionEvent.ACTION_MOVE->{
                    view.parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_UP->{
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false leaves the event to the inner list, so the inner list still scrolls.
            false
        }
    }
}
