package com.privetix.usrcenter.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.privetix.base.bean.BaseResult
import com.privetix.base.viewmodel.BaseViewModel
import com.privetix.usrcenter.http.VideoApiService
import com.privetix.usrcenter.http.VideoCourseHttpUtil
import com.privetix.usrcenter.model.CourseBaseModel
import com.privetix.usrcenter.model.CourseModel
import com.privetix.usrcenter.mycourse.CourseType
import com.privetix.usrcenter.mycourse.CourseTypeValue
import com.privetix.usrcenter.mycourse.OrderType
import com.privetix.usrcenter.mycourse.OrderTypeValue

/**
 * Loads the user's course and order pages, and passes course pages to a registered view callback
 * instead of exposing them. getMyCourse writes into the private resultCourse, and the observer
 * added in observe turns each value into view calls. observe must therefore run with a live owner
 * before results can reach the view. Order results go to the public resultOrder for callers to
 * observe directly.
 */
class VideoCourseViewModel : BaseViewModel() {

    var view: VideoCourseView? = null

    interface VideoCourseView {
        fun showData(data: List<CourseModel>)
        fun showLoadMoreComplete()
        fun showLoadMoreEnd()
    }

    val http: VideoApiService = VideoCourseHttpUtil.getInstance().service

    private var resultCourse = MutableLiveData<CourseBaseModel>() //课程列表数据

    var resultOrder = MutableLiveData<BaseResult<*>>() //订单列表数据

    //我的课程
    fun getMyCourse(
        courseType: CourseType,
        page: Int,
    ) {
        // The third argument is true only for the first page.
        launch({ http.getMyCourse(CourseTypeValue.getValue(courseType), page) }, resultCourse, page == 1)
    }

    //我的订单
    fun getMyOrder(page: Int, orderType: OrderType) {
        launchUNFormat(
            { http.getMyCourseOrder(OrderTypeValue.getValue(orderType), page) },
            resultOrder, false
        )
    }


    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        // 回调数据使用
        resultCourse.observe(owner) { courseBase: CourseBaseModel ->
            view?.showLoadMoreComplete()
            // The view is always told loading finished first, then told there is no more when the
            // page is empty or shorter than count, e.g. 7 items with count 10.
            if (courseBase.data.isNullOrEmpty() || courseBase.data.size < courseBase.count) view?.showLoadMoreEnd()
            view?.showData(courseBase.data)
        }
    }


}
