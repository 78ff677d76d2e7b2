/*
 * Binds a ViewPager of child fragments to a TabLayout. The pager gets its adapter first, then the
 * tab strip is rebuilt from it. The Fragment overload then swaps each tab for an inflated
 * TextView, while the FoundFragment overload passes the titles to the adapter instead.
 */
package com.privetix.found

import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.privetix.common.common.widget.adapter.ViewPagerAdapterAndroidX

fun Fragment.initTab(
    tab: TabLayout,
    vp: ViewPager,
    titles: List<String>,
    fragments: List<Fragment>
) {
    // The limit applies on each side of the current page, so 4 titles give a limit of 4 and keep
    // all four pages alive.
    vp.offscreenPageLimit = titles.size
    vp.adapter = ViewPagerAdapterAndroidX(childFragmentManager, fragments)
    tab.setupWithViewPager(vp)
    titles.forEachIndexed { index, title ->
        val tabAt = tab.getTabAt(index)
        // The layout is inflated with no parent and cast, so the root of tab_item must be a
        // TextView or this line throws.
        val inflate = LayoutInflater.from(context).inflate(R.layout.tab_item, null) as TextView
        inflate.text = title
        // Custom views are set only after setupWithViewPager, because setup rebuilds the tabs.
        // getTabAt returns null for an index with no tab, and that title is then skipped.
        tabAt?.customView = inflate
    }
}
fun FoundFragment.initTab(
    tab: TabLayout,
    vp: ViewPager,
    titles: List<String>,
    fragments: List<Fragment>
) {
    vp.offscreenPageLimit = titles.size
    vp.adapter = ViewPagerAdapterAndroidX(childFragmentManager, fragments,titles)
    tab.setupWithViewPager(vp)

}
