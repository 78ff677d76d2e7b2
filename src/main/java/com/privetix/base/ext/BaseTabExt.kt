/*
 * Connects a TabLayout to a ViewPager whose pages are the given fragments, labelled by the given
 * titles.
 */
package com.privetix.base.ext

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.privetix.common.common.widget.adapter.ViewPagerAdapterAndroidX

fun AppCompatActivity.initTab(
    tab: TabLayout, vp: ViewPager, titles: List<String>,
    fragments: List<Fragment>
) {
    // Keeps every page alive, so 4 titles keep all 4 fragments in memory.
    vp.offscreenPageLimit = titles.size
    vp.adapter = ViewPagerAdapterAndroidX(
        supportFragmentManager, fragments, titles
    )
    tab.setupWithViewPager(vp)
}
