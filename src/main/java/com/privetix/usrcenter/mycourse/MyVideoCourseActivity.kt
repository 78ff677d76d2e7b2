/*
 * Builds the "my courses" screen from a titled toolbar and four tabs in a ViewPager. The first
 * three tabs are MyVideoCourseFragment instances for the ALL, LIVE and RECORD course types, and
 * the fourth is LiveIndexFragment for entering a live room by number. All loading happens in the
 * fragments, so initData and createObserver here do nothing.
 */
package com.privetix.usrcenter.mycourse

import android.os.Bundle
import com.privetix.base.ui.activity.BaseActivity
import com.privetix.usrcenter.R
import com.privetix.usrcenter.databinding.ActivityMyVideoCourseBinding
import com.privetix.usrcenter.ext.initCenterTitle
import com.privetix.usrcenter.ext.initTab
import com.privetix.usrcenter.viewmodel.UserCourseViewModel

class MyVideoCourseActivity :
    BaseActivity<UserCourseViewModel, ActivityMyVideoCourseBinding>() {


    override fun getLayoutId(): Int {
        return R.layout.activity_my_video_course
    }

    override fun initView(savedInstanceState: Bundle?) {
        initCenterTitle(this, mViewBind.inTitle.centerTitleToolbar, "我的课程")
        // Titles and fragments are matched by position, so both lists must keep the same length
        // and order.
        initTab(
            fragmentActivity = this,
            tabLayout = mViewBind.tabLayout,
            viewPage = mViewBind.viewPager,
            tabTitles = mutableListOf("全部课程", "直播课", "视频课", "一对一"),
            fragments = mutableListOf(
                MyVideoCourseFragment(
                    CourseType.ALL
                ),
                MyVideoCourseFragment(
                    CourseType.LIVE
                ),
                MyVideoCourseFragment(
                    CourseType.RECORD
                ),
                LiveIndexFragment()
            )
        )
    }

    override fun initData() {
    }

    override fun createObserver() {
    }
}
