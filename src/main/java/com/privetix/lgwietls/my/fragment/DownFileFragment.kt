/*
 * Hosts two child pages in a ViewPager: MyCollectionFragment created with 2, and
 * MyCourseFileFragment. Two tab views stay in sync both ways, since a tap sets currentItem and
 * each page selection calls titleSelect to mark the matching tab.
 */
package com.privetix.lgwietls.my.fragment

import android.view.View

import androidx.viewpager.widget.ViewPager

import com.privetix.common.common.app.Fragment
import com.privetix.common.common.widget.adapter.ViewPagerAdapter
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseFragment

import kotlinx.android.synthetic.main.fragment_down_file_layout.*

class DownFileFragment : BaseFragment<BaseContract.Presenter>() {
    override fun getContentLayoutId(): Int {
        return R.layout.fragment_down_file_layout
    }
    var fragments = mutableListOf<Fragment>()
    companion object {
        fun getInstance(): DownFileFragment {
            return DownFileFragment()
        }
    }

    override fun initWidget(root: View) {
        super.initWidget(root)
        // Insertion order fixes the indices the tabs use: 0 is shenyouTab's page, 1 is
        // courseTab's.
        fragments.add(MyCollectionFragment.getInstance(2))
        fragments.add(MyCourseFileFragment.getInstacne())
        // With a limit equal to the page count (2), both pages stay alive and are not recreated
        // when switching tabs.
        viewpager.offscreenPageLimit = fragments.size
        viewpager.adapter = ViewPagerAdapter(childFragmentManager, fragments)
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                titleSelect(position)
            }
        })
        // Called by hand because onPageSelected is not fired for the initial page.
        titleSelect(0)
        shenyouTab.setOnClickListener {
            viewpager.currentItem = 0
        }
        courseTab.setOnClickListener {
            viewpager.currentItem = 1
        }

    }


    // Any position other than 0 selects courseTab.
    fun titleSelect(pos: Int) {
        if (pos == 0) {
            shenyouTab.isSelected = true
            courseTab.isSelected = false
        } else {
            shenyouTab.isSelected = false
            courseTab.isSelected = true
        }
    }
}
