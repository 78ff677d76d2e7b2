/*
 * Lists free courses in a vertical RecyclerView with one tab per course, and scrolls the list to
 * the matching row when a tab is selected. initView sets the title, attaches the adapter and
 * registers the tab listener. initData requests the free courses. The observer then builds the
 * tabs and fills the adapter from the returned course list.
 */
package com.privetix.mvvm.app.course.factory

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.privetix.base.ui.activity.BaseActivity
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.course.adapter.CourseFactoryAdapter
import com.privetix.mvvm.app.databinding.ActivityPaidCourseFactoryBinding
import com.privetix.mvvm.app.ext.initTitle
import com.privetix.mvvm.app.home.studyhome.model.CourseFactoryData

class FreeCourseFactoryActivity : BaseActivity<CourseViewModel, ActivityPaidCourseFactoryBinding>() {

    /**
     * Created on first use. The argument 2 is the same value getFreeCourse sends.
     */
    private val mAdapter: CourseFactoryAdapter by lazy { CourseFactoryAdapter(2) }

    override fun getLayoutId(): Int = R.layout.activity_paid_course_factory

    override fun initView(savedInstanceState: Bundle?) {

        initTitle(this, titleToolbar = this.mViewBind.includeTitle.titleToolbar, pageTitle = "全部免费好课")
        initContentUI()

        // The listener is registered before any tab exists, so the automatic selection of the
        // first added tab already triggers a scroll to row 0.
        mViewBind.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab?) {

                tab?.let { tabItem ->

                    val position = tabItem.position
                    // Tab index equals row index because tabs and rows come from the same courses
                    // list in the same order. Posting queues the scroll on the view's message
                    // queue rather than running it inside the selection callback.
                    mViewBind.recContent.post(Runnable {

                        mViewBind.recContent.scrollToPosition(position)
                    })
                }
            }
        })
    }

    override fun initData() {

        mViewModel.getFreeCourse()
    }

    override fun createObserver() {

        this.mViewModel.mCourseData.observe(this) {

            initUI(it)
        }
    }

    private fun initUI(it: CourseFactoryData) {

        it.course?.let {

            val courses = it.courses

            // A null or empty course list leaves the page with no tabs and no rows.
            if (courses.isNullOrEmpty()) return

            // Tabs are appended to any already present, one per course.
            for (x in courses) {

                val tab = mViewBind.tablayout.newTab()
                tab.text = x.name
                mViewBind.tablayout.addTab(tab)
            }
            mAdapter.setList(courses)
        }
    }


    private fun initContentUI() {

        mViewBind.recContent.layoutManager = LinearLayoutManager(this)
        mViewBind.recContent.adapter = mAdapter
    }
}
