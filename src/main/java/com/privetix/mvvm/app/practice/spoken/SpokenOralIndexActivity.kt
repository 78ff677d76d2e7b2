/*
 * Builds a two-tab pager with one SpokenOralFragment per part and asks the view model to load the
 * spoken topic data. When mOralBaseModel emits, the data is split into two lists that are pushed
 * into the fragments. Tab order matters because titles, fragments and the indexes read back from
 * the pager adapter must line up: index 0 is Part1 and index 1 is Part2&3. Each list puts current
 * topics before past ones and tags them through dataType.
 */
package com.privetix.mvvm.app.practice.spoken

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.privetix.base.ext.initTab
import com.privetix.base.ui.activity.BaseActivity
import com.privetix.common.common.widget.adapter.ViewPagerAdapterAndroidX
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.databinding.ActivitySpokenLibBinding
import com.privetix.mvvm.app.ext.initTitle
import com.privetix.mvvm.app.practice.model.SpokenTopicModel
import com.privetix.mvvm.app.practice.viewmodel.SpokenViewModel

/**
 * Description: 口语题库列表
 */
class SpokenOralIndexActivity : BaseActivity<SpokenViewModel, ActivitySpokenLibBinding>() {

    private val titles = arrayListOf("Part1", "Part2&3")
    /**
     * Keep these in the same order as titles, because the observer fetches these instances back by
     * position.
     */
    private val fragments = arrayListOf<Fragment>(SpokenOralFragment(), SpokenOralFragment())

    override fun getLayoutId() = R.layout.activity_spoken_lib
    override fun initView(savedInstanceState: Bundle?) {
        this.initTitle(mViewBind.includeTitle.titleToolbar, "口语题库")
        this.initTab(mViewBind.tabLayout, mViewBind.viewPager, titles, fragments)
        mViewBind.tabLayout.setSelectedTabIndicator(R.drawable.shape_tab_indictor)
        mViewBind.tabLayout.setSelectedTabIndicatorGravity(TabLayout.INDICATOR_GRAVITY_STRETCH)
    }

    override fun initData() {
        mViewModel.initSpokenOral()
    }

    override fun createObserver() {
        mViewModel.mOralBaseModel.observe(this) {
            mViewBind.includeTitle.titleTvRight.text = "${it.month}月当季"
            // The cast assumes initTab installed a ViewPagerAdapterAndroidX on the pager before
            // the first emission; any other adapter type makes it throw.
            val pagerAdapter =
                mViewBind.viewPager.adapter as ViewPagerAdapterAndroidX

            val part1Fragments: SpokenOralFragment = pagerAdapter.getItem(0) as SpokenOralFragment
            val part2Fragments: SpokenOralFragment = pagerAdapter.getItem(1) as SpokenOralFragment

            val list1 = mutableListOf<SpokenTopicModel>()
            it.data.part1.forEach { model ->
                model.dataType = 0
                list1.add(model)
            }

            it.data.past1.forEach { model ->
                model.dataType = 1
                list1.add(model)
            }

            val list2 = mutableListOf<SpokenTopicModel>()
            it.data.part23.forEach { model ->
                model.dataType = 0
                list2.add(model)
            }

            it.data.past23.forEach { model ->
                model.dataType = 1
                list2.add(model)
            }
            part1Fragments.setDataSource(list1)
            part2Fragments.setDataSource(list2)
        }
    }
}
