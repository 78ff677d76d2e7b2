/*
 * Shows the practice record in four tabs: listening, reading, writing and speaking. Each tab is a
 * MyQuestionListCommonFragment created with 1 as its first argument and one practice type.
 * initWidget sets the title and calls initView, which pairs a FixedIndicatorView with a ViewPager
 * through IndicatorViewPager, styles the tabs and installs an adapter built from getFragmentList
 * and titles. Position links a tab label to its fragment, so titles and the fragment list must
 * match in length and order.
 */
package com.privetix.lgwietls.my.activity

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.privetix.base.view.tab.BaseOnTransitionTextListener
import com.privetix.base.view.tab.TabIndicatorViewPagerAdapter
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.constant.PracticeConstant
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwietls.my.fragment.MyQuestionListCommonFragment
import com.shizhefei.view.indicator.FixedIndicatorView
import com.shizhefei.view.indicator.IndicatorViewPager
import com.shizhefei.view.indicator.slidebar.LayoutBar

/**
 * 题目记录
 */
class QuestionRecordActivity :BaseActivity<BaseContract.Presenter>(){

    //Tab列表名称集合
    var titles = mutableListOf("听力","阅读","写作","口语")
    override fun initWidget() {
        super.initWidget()
        tv_title.text = "做题记录"
        initView()
    }
    private fun initView() {
        val indicator = findViewById<FixedIndicatorView>(R.id.indicator_tab)
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        val indicatorViewPager = IndicatorViewPager(indicator, viewPager)
        // The same indicator view gets a LayoutBar from tab_indicator as the slider under the
        // current tab.
        findViewById<FixedIndicatorView>(R.id.indicator_tab).setScrollBar(LayoutBar(this, R.layout.tab_indicator))
        // Selected and unselected text share font_14, so only the colour, purple or gray, marks
        // the current tab.
        indicatorViewPager.setIndicatorOnTransitionListener(
            BaseOnTransitionTextListener()
                .setSizeId(this, R.dimen.font_14, R.dimen.font_14)
                .setColorId(this, R.color.purple, R.color.font_gray_626262))

        //ViewPager初始化
        indicatorViewPager.adapter = TabIndicatorViewPagerAdapter(
            this, R.layout.item_exam_memories_tab,
            supportFragmentManager,
            getFragmentList(),
            titles = titles)
        //ViewPager预加载
        indicatorViewPager.setPageOffscreenLimit(titles.size)
    }


    /**
     * Here the first argument is the literal 1 for every tab, not a PracticeConstant value as in
     * the other two screens. The four fragments differ only in practice type, in the same order as
     * titles.
     */
    private fun getFragmentList(): List<Fragment> {
        val fragmentList = mutableListOf<Fragment>()
        fragmentList.add(
            MyQuestionListCommonFragment.newInstance(1, PracticeConstant.PRACTICE_TYPE_LISTEN)
        )
        fragmentList.add(
            MyQuestionListCommonFragment.newInstance(1, PracticeConstant.PRACTICE_TYPE_READING)
        )
        fragmentList.add(
            MyQuestionListCommonFragment.newInstance(1, PracticeConstant.PRACTICE_TYPE_WRITING)
        )
        fragmentList.add(
            MyQuestionListCommonFragment.newInstance(1, PracticeConstant.PRACTICE_TYPE_SPEAKING)
        )
        return fragmentList
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_question_record_layout
    }
}
