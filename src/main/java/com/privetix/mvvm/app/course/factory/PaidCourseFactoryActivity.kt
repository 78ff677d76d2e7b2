/*
 * Shows the paid course catalogue as a tab strip kept in step with a vertical list. initData asks
 * the view model for paid courses, and the observer on mCourseData passes each result to initUI.
 * initUI builds one tab per course and gives the same list to the adapter, so a tab's index equals
 * its course's row index. Selecting a tab scrolls the list to that row, and position picks the tab
 * that starts selected and the first scroll target.
 */
package com.privetix.mvvm.app.course.factory

import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.tabs.TabLayout
import com.privetix.base.ui.activity.BaseActivity
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.course.adapter.CourseFactoryAdapter
import com.privetix.mvvm.app.databinding.ActivityPaidCourseFactoryBinding
import com.privetix.mvvm.app.ext.initTitle
import com.privetix.mvvm.app.home.studyhome.model.CourseFactoryData

class PaidCourseFactoryActivity : BaseActivity<CourseViewModel, ActivityPaidCourseFactoryBinding>() {
    // Tab to open first, filled from the "type" intent extra by the ARouter syringe
    @JvmField
    var position: Int = 0

    private val mAdapter: CourseFactoryAdapter by lazy { CourseFactoryAdapter(1) }
    private val mALayoutManger: LinearLayoutManager by lazy { LinearLayoutManager(this) }


    override fun getLayoutId(): Int = R.layout.activity_paid_course_factory

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(mViewBind.includeTitle.titleToolbar, "全部课程")
        initContentUI()
        // Posting defers the scroll until the RecyclerView has been through a layout pass.
        mViewBind.recContent.post {
            mViewBind.recContent.scrollToPosition(position)
        }
        mViewBind.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {

            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {

            }

            override fun onTabSelected(p0: TabLayout.Tab?) {
                // A null tab falls back to the opening position.
                val target = p0?.position ?: position
                mViewBind.recContent.post {
                    mViewBind.recContent.scrollToPosition(target)
                }
            }
        })

    }

    override fun initData() {
        mViewModel.getPaidCourse()
    }

    override fun createObserver() {
        mViewModel.mCourseData.observe(this, Observer {
            initUI(it)
        })
    }

    private fun initUI(data: CourseFactoryData) {
        // If course or its course list is null or empty, nothing is added, leaving no tabs and an
        // empty list.
        data.course ?: return
        if (data.course.courses.isNullOrEmpty()) return

        for ((index, value) in data.course.courses.withIndex()) {
            val newTab = mViewBind.tablayout.newTab()
            newTab.text = value.name
            // Only the tab whose index equals position is added as selected; with position 2, the
            // third course's tab is selected, which fires onTabSelected and scrolls to row 2.
            mViewBind.tablayout.addTab(newTab, index == position)
        }
        mAdapter.setList(data.course.courses)
    }

    private fun initContentUI() {
        mViewBind.recContent.layoutManager = mALayoutManger
        mViewBind.recContent.adapter = mAdapter
    }


}
