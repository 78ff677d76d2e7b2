/*
 * Connects a ViewPager of fragments to a TabLayout for an activity, using the titles list as the
 * tab labels.
 */
package com.privetix.usrcenter.ext

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.privetix.common.common.widget.adapter.ViewPagerAdapterAndroidX

fun AppCompatActivity.initTab(tab: TabLayout, vp: ViewPager, titles: List<String>, fragments: List<Fragment>) {
    // The off-screen limit equals the title count, so every page stays retained and switching tabs
    // does not recreate fragments.
    vp.offscreenPageLimit = titles.size
    val pagerAdapter = ViewPagerAdapterAndroidX(supportFragmentManager, fragments, titles)
    vp.adapter = pagerAdapter
    // This must run after the adapter is set, because TabLayout builds its tabs from the adapter's
    // page titles.
    tab.setupWithViewPager(vp)
}
