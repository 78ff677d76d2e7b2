/*
 * Hosts a four-page screen. initView wires the tab strip and pager to matching lists of titles and
 * fragments, and logs an analytics event when a page is selected. initData subscribes to RxBus
 * FoundEvent messages tagged JUMP_TO_PAGE and moves the pager straight to the requested page.
 */
package com.privetix.found

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.blankj.rxbus.RxBus
import com.privetix.base.ui.fragment.BaseFragment
import com.privetix.common.utils.MyStatusBarUtil
import com.privetix.factory.rx.FoundEvent
import com.privetix.found.databinding.FragmentFoundBinding
import com.privetix.found.fragment.guide.IELTSGuideFragment
import com.privetix.found.fragment.info.IeltsInfoTabFragment
import com.privetix.found.fragment.kaoya.KaoYaFragment
import com.privetix.found.fragment.teacher.TeacherListFragment
import com.privetix.found.viewmodel.FoundViewModel

class FoundFragment : BaseFragment<FoundViewModel, FragmentFoundBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_found
    /**
     * Titles and fragments are matched by index, so both lists must keep the same length and
     * order.
     */
    val tabTitles: MutableList<String> by lazy {
        mutableListOf("活动资讯", "备考指南", "师资团队", "烤鸭门")
    }
    val tabFragments: MutableList<Fragment> by lazy {
        mutableListOf(IeltsInfoTabFragment(), IELTSGuideFragment(), TeacherListFragment(), KaoYaFragment())
    }

    override fun initView(savedInstanceState: Bundle?) {
        // This calls the FoundFragment overload, because its receiver is more specific. The titles
        // go to the adapter and no custom tab views are inflated.
        initTab(mViewBind.foundTab, mViewBind.foundVp, tabTitles, tabFragments)
        MyStatusBarUtil.setPaddingSmart(requireContext(), mViewBind.layoutFound)
        mViewBind.foundVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {

                // With four pages, only positions 2 and 3 reach a branch in mobFoundClickTab;
                // selecting 0 or 1 logs nothing.
                mobFoundClickTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

    }

    override fun initData() {
        super.initData()
        // The subscription is keyed to this fragment and the JUMP_TO_PAGE tag, so only events
        // posted with that tag reach the callback.
        RxBus.getDefault().subscribe(this, "JUMP_TO_PAGE", object : RxBus.Callback<FoundEvent>() {
            override fun onEvent(t: FoundEvent?) {
                t?.let {
                    // A jumpPosition of -1 means no jump; any other value switches pages without
                    // the scroll animation.
                    it.jumpPosition.takeIf { it != -1 }
                        ?.let { mViewBind.foundVp.setCurrentItem(it, false) }
                }
            }


        })
    }


}
