package com.privetix.usrcenter.ext

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.privetix.common.common.widget.adapter.ViewPagerAdapterAndroidX

/**
 * The form the course and listen-book screens call, with the activity passed in; the same as
 * AppCompatActivity.initCenterTitle.
 */
fun initCenterTitle(activity: AppCompatActivity, toolbar: Toolbar, title: String) {
    activity.initCenterTitle(toolbar, title)
}

/**
 * Titles and fragments pair by index; every page is kept alive, so switching tabs never recreates
 * a fragment.
 */
fun initTab(
    fragmentActivity: FragmentActivity,
    tabLayout: TabLayout,
    viewPage: ViewPager,
    tabTitles: List<String>,
    fragments: List<Fragment>
) {
    viewPage.offscreenPageLimit = tabTitles.size
    viewPage.adapter = ViewPagerAdapterAndroidX(fragmentActivity.supportFragmentManager, fragments, tabTitles)
    tabLayout.setupWithViewPager(viewPage)
}
