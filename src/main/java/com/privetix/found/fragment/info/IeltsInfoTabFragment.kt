/*
 * Hosts five pages in a ViewPager: one IeltsActivityFragment and four IeltsInfoFragment lists,
 * with types 1, 2, 4 and 3 in that order. initTab binds the tab bar, the pager, the titles and the
 * fragments. A page-change listener passes the title of the selected page to mobIeltsInfoClickTab.
 */
package com.privetix.found.fragment.info

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.privetix.base.ui.fragment.BaseFragment
import com.privetix.base.viewmodel.BaseViewModel
import com.privetix.found.R
import com.privetix.found.databinding.FragmentBaseTabBinding
import com.privetix.found.fragment.activity.IeltsActivityFragment
import com.privetix.found.initTab
import com.privetix.found.mobIeltsInfoClickTab

class IeltsInfoTabFragment : BaseFragment<BaseViewModel, FragmentBaseTabBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_base_tab

    override fun initView(savedInstanceState: Bundle?) {
        initTab(mViewBind.baseTab, mViewBind.baserVp, titles, fragments)

        mViewBind.baserVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Titles and fragments share one order, so a position indexes both lists.
                val tabName = titles[position]
                mobIeltsInfoClickTab(tabName)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private val titles get() = mutableListOf("热门活动", "最新资讯", "干货分享", "考位资讯", "晨光头条")

    /**
     * A getter, so every read builds new fragment instances, and initView reads it only once. The
     * last two pages pass type 4 and then 3, out of numeric order.
     */
    private val fragments get() = mutableListOf<Fragment>(
            IeltsActivityFragment(),
            IeltsInfoFragment.getInstance(1),
            IeltsInfoFragment.getInstance(2),
            IeltsInfoFragment.getInstance(4),
            IeltsInfoFragment.getInstance(3)
    )
}
