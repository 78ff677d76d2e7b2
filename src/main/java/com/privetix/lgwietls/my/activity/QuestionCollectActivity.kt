/*
 * Shows collected questions in four tabs: listening, reading, writing and speaking. Each tab is a
 * MyQuestionListCommonFragment created with the collection constant and its own practice type.
 * initWidget sets the title and calls initView, which links a FixedIndicatorView and a ViewPager
 * through IndicatorViewPager, styles the tabs and installs a TabIndicatorViewPagerAdapter built
 * from getFragmentList and titles. Tab label i and fragment i belong together, so both lists must
 * keep the same length and order.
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
 * 题目收藏
 */
class QuestionCollectActivity : BaseActivity<BaseContract.Presenter>(){

    //Tab列表名称集合
    var titles = mutableListOf("听力","阅读","写作","口语")

    override fun initWidget() {
        super.initWidget()
        tv_title.text = "题目收藏"
        initView()
    }
    private fun initView() {
        val indicator = findViewById<FixedIndicatorView>(R.id.indicator_tab)
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        val indicatorViewPager = IndicatorViewPager(indicator, viewPager)
        // The indicator found above gets a LayoutBar inflated from tab_indicator as the bar under
        // the selected tab.
        findViewById<FixedIndicatorView>(R.id.indicator_tab).setScrollBar(LayoutBar(this, R.layout.tab_indicator))
        // Both text sizes are font_14, so switching tabs only moves the text colour between purple
        // and gray.
        indicatorViewPager.setIndicatorOnTransitionListener(
            BaseOnTransitionTextListener()
                .setSizeId(this, R.dimen.font_14, R.dimen.font_14)
                .setColorId(this, R.color.purple, R.color.font_gray_626262))

        //ViewPager初始化
        indicatorViewPager.adapter = TabIndicatorViewPagerAdapter(
            this, R.layout.item_exam_memories_tab,
            supportFragmentManager,
            getFragmentList(),
            titles = titles
        )
        //ViewPager预加载
        indicatorViewPager.setPageOffscreenLimit(titles.size)
    }

    /**
     * Builds one fragment per title in the same order. The offscreen limit set in initView equals
     * titles.size, here 4, which covers the 3 other pages, so each fragment stays loaded once it
     * is created.
     */
    private fun getFragmentList(): List<Fragment> {
        val fragmentList = mutableListOf<Fragment>()
        fragmentList.add(
            MyQuestionListCommonFragment.newInstance(
                PracticeConstant.FRAGMENT_QUESTION_COLLECTION,
                PracticeConstant.PRACTICE_TYPE_LISTEN
            )
        )
        fragmentList.add(
            MyQuestionListCommonFragment.newInstance(
                PracticeConstant.FRAGMENT_QUESTION_COLLECTION,
                PracticeConstant.PRACTICE_TYPE_READING
            )
        )
        fragmentList.add(
            MyQuestionListCommonFragment.newInstance(
                PracticeConstant.FRAGMENT_QUESTION_COLLECTION,
                PracticeConstant.PRACTICE_TYPE_WRITING
            )
        )
        fragmentList.add(
            MyQuestionListCommonFragment.newInstance(
                PracticeConstant.FRAGMENT_QUESTION_COLLECTION,
                PracticeConstant.PRACTICE_TYPE_SPEAKING
            )
        )
        return fragmentList
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_question_record_layout
    }
}
