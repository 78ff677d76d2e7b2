/*
 * Shows one paid course, identified by the routed id, and lets the user buy it. initData asks
 * StudyHomeViewModel for the course detail. The detail observer fills in the images, title, tag
 * strip, price and a sectioned info list, and wires the bottom buttons. Pressing buy asks the view
 * model for an order id, and the orderId observer then routes to the order confirmation page with
 * that id and the last loaded price. Back presses show a stay-or-leave popup until the service
 * button has been used.
 */
package com.privetix.mvvm.app.course.detail

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.privetix.base.ui.activity.BaseActivity
import com.privetix.base.view.CommonTextTipAndClickPop
import com.privetix.common.helper.AppHelper
import com.privetix.common.utils.glide.GlideUtil
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.course.CourseModel
import com.privetix.mvvm.app.course.mobCourseClickBuy
import com.privetix.mvvm.app.course.mobCourseLoad
import com.privetix.mvvm.app.course.adapter.RECCourseAdapter
import com.privetix.mvvm.app.databinding.ActivityHomeCourseRecommendDetailBinding
import com.privetix.mvvm.app.ext.initTitle
import com.privetix.mvvm.app.home.studyhome.adapter.CourseLabelAdapter
import com.privetix.mvvm.app.home.studyhome.model.CourseDetailData
import com.privetix.mvvm.app.home.studyhome.viewmodel.StudyHomeViewModel

class PaidCourseDetailActivity : BaseActivity<StudyHomeViewModel, ActivityHomeCourseRecommendDetailBinding>() {

    @JvmField
    var id: String = ""

    /**
     * Stays true until the customer service button is tapped. After that, back exits without the
     * popup.
     */
    private var isShowBackTip = true

    override fun getLayoutId(): Int = R.layout.activity_home_course_recommend_detail

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(this, titleToolbar = this.mViewBind.includeTitle.titleToolbar, pageTitle = "")
    }

    override fun initData() {
        mViewModel.getCourseDetail(id)
    }

    override fun createObserver() {

        this.mViewModel.courseDetailData.observe(this) {

            setCourseUI(it)
        }

        this.mViewModel.orderId.observe(this) {

            // The price comes from the course detail currently held, and is null if none has
            // loaded.
            ARouter.getInstance().build("/app/order/confirm").withString("id", it).withString("price", mViewModel.courseDetailData.value?.price).navigation()
        }
    }


    /**
     * Runs on every courseDetailData emission, so the layout managers, adapters and click
     * listeners are rebuilt each time.
     */
    private fun setCourseUI(it: CourseDetailData) {

        mobCourseLoad(name = it.name)
        GlideUtil.load(it.course_image, mViewBind.lgwVideoView)
        GlideUtil.load(it.course_description, mViewBind.inCourse.imgVideoDescrib)
        mViewBind.tvVideoTitle.text = it.name


        mViewBind.rvVideoLabel.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        val cAdapter = CourseLabelAdapter()
        mViewBind.rvVideoLabel.adapter = cAdapter
        cAdapter.setList(it.course_tag)

        // The yuan sign goes before the raw price string, so "199" shows as ￥199.
        mViewBind.includeBottom.btnPrice.text = "￥" + it.price

        mViewBind.includeBottom.btnService.setOnClickListener {

            isShowBackTip = false
            ARouter.getInstance().build("/app/baidu").navigation()
        }

        mViewBind.includeBottom.btnBuy.setOnClickListener { _ ->

            mobCourseClickBuy("推荐课程", it.name, it.price)
            // Sends the activity's id, not the loaded course's, to create the order. The result
            // arrives through the orderId observer.
            this.mViewModel.crateOrderId(id)
        }

        dealCourseBaseInfo(it)
    }

    /**
     * Builds typed rows: a type-0 header before each section, one type-3 row holding all the
     * service content, and one type-2 row per structure entry. For example, non-empty service
     * content plus two structure strings give five rows. A section whose content is null or empty
     * is skipped, and if both are, the list is empty.
     */
    private fun dealCourseBaseInfo(order: CourseDetailData) {

        val dataList = mutableListOf<CourseModel>()

        order.serviceContent?.let {

            if (it.isNotEmpty()) {


                dataList.add(CourseModel(0, "专属服务", null, null))
                dataList.add(CourseModel(3, "", order.serviceContent, null))
            }
        }
        order.structureContent?.let {

            if (it.isNotEmpty()) {

                dataList.add(CourseModel(0, "课程设置", null, null))
                for (text in it) {

                    dataList.add(CourseModel(2, "课程设置", null, text))
                }
            }
        }

        val adapter = RECCourseAdapter()
        mViewBind.inCourse.courseInfo.layoutManager = LinearLayoutManager(this)
        mViewBind.inCourse.courseInfo.adapter = adapter
        adapter.setList(dataList)
    }


    /**
     * While isShowBackTip is true, back opens the popup instead. The popup's left button is then
     * the way out, through finish().
     */
    override fun onBackPressed() {

        if (isShowBackTip) {

            showAppDialog()
        } else {
            super.onBackPressed()
        }
    }


    private fun showAppDialog() {

        val basePopup = CommonTextTipAndClickPop(this)
        basePopup.setIsShowTipImg(R.mipmap.ic_page_quite)
        basePopup.setLeftListener("不了,谢谢") {

            finish()
        }
        basePopup.setRightListener("立即查看") {

            // The right button only calls AppHelper's consult launcher and does not finish the
            // activity.
            AppHelper.goToMiniProgramConsult(this)
        }
        basePopup.setTitleAndContent("确定退出？", "想要屠鸭成功的攻略\n可点击了解！")
        basePopup.showPop()

    }
}
