/*
 * Shows the course index page. initView wires the list, pull-to-refresh, status-bar padding and
 * four category buttons. initData asks the view model for course data, and createObserver renders
 * each result and rebuilds a consult footer below the list. Refreshing reruns initData, so each
 * pull sends a new request.
 */
package com.privetix.mvvm.app.course

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.privetix.base.network.error.ErrorResult
import com.privetix.base.ui.fragment.BaseFragment
import com.privetix.common.helper.AppHelper
import com.privetix.common.utils.MyStatusBarUtil
import com.privetix.factory.persistence.Account
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.databinding.FragmentCourseIndexBinding
import com.privetix.mvvm.app.home.studyhome.adapter.HomeCourseAdapter
import com.privetix.mvvm.app.home.studyhome.ext.courseIndexInit
import com.privetix.mvvm.app.home.studyhome.ext.courseUi
import com.privetix.mvvm.app.home.studyhome.viewmodel.StudyHomeViewModel

class CourseIndexFragment : BaseFragment<StudyHomeViewModel, FragmentCourseIndexBinding>() {
    /**
     * Built on first access; addFooterView reads its current data size when it places the footer.
     */
    val courseIndexAdapter by lazy { HomeCourseAdapter() }

    override fun getLayoutId(): Int = R.layout.fragment_course_index


    override fun initView(savedInstanceState: Bundle?) {
        val recyclerView = mViewBind.courseIndexRv
        courseIndexInit(recyclerView)
        mViewBind.courseIndexSwipe.setOnRefreshListener { initData() }
        //设置顶部padding
        MyStatusBarUtil.setPaddingSmart(requireContext(), mViewBind.topCourse)

        // The four buttons pass types 0 to 3 as the type extra of the paid-course route.
        mViewBind.courseClassic.setOnClickListener {
            toPaidCourseFactory(0)
        }
        mViewBind.courseVip.setOnClickListener {
            toPaidCourseFactory(1)
        }
        mViewBind.courseFaceToFace.setOnClickListener {
            toPaidCourseFactory(2)
        }
        mViewBind.courseSmall.setOnClickListener {
            toPaidCourseFactory(3)
        }
    }


    override fun initData() {
        super.initData()
        //请求服务
        mViewModel.getCourseData_2()
    }

    override fun createObserver() {
        super.createObserver()
        // Runs on every emission, so the footer is rebuilt after each refresh.
        mViewModel.courseData.observe(this) {
            courseUi(it)
            addFooterView()
        }

    }


    override fun errorResult(errorResult: ErrorResult) {
        super.errorResult(errorResult)
        // A failed request ends the pull-to-refresh spinner, because there is no data to render.
        mViewBind.courseIndexSwipe.isRefreshing = false
    }

    fun addFooterView() {
        // Clearing old footers first keeps repeated emissions from stacking consult views.
        courseIndexAdapter.removeAllFooterView()
        val v = LayoutInflater.from(requireContext()).inflate(R.layout.layout_course_consult, null)
        v.findViewById<TextView>(R.id.btn_consult).setOnClickListener {
            // Users who are not logged in go to the login route instead of the consult mini
            // program.
            if (Account.isLogin()){
                AppHelper.goToMiniProgramConsult(requireContext())
            }else{
                ARouter.getInstance().build("/app/login/index").navigation()
            }
        }
        courseIndexAdapter.addFooterView(v,courseIndexAdapter.data.size,1)



    }


    private fun toPaidCourseFactory(position:Int){
        ARouter.getInstance().build("/study/course/paidCourseFactory").withInt("type",position).navigation()
    }




}
