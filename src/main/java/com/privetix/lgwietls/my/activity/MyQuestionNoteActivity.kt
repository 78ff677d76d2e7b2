/*
 * Shows the user's question notes as four swipeable tabs, one per practice type. initView joins
 * the tab indicator to the view pager, styles the tabs, and gives the adapter one
 * MyQuestionListCommonFragment per tab, each created for the note list of one practice type.
 * Titles and fragments are matched by position, so their orders must agree.
 */
package com.privetix.lgwietls.my.activity

import androidx.fragment.app.Fragment

import com.privetix.base.view.tab.BaseOnTransitionTextListener
import com.privetix.base.view.tab.TabIndicatorViewPagerAdapter
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.constant.PracticeConstant
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwietls.my.fragment.MyQuestionListCommonFragment
import com.shizhefei.view.indicator.IndicatorViewPager
import com.shizhefei.view.indicator.slidebar.LayoutBar

import kotlinx.android.synthetic.main.activity_question_record_layout.*

/**
 * 题目笔记
 */
class MyQuestionNoteActivity : BaseActivity<BaseContract.Presenter>() {

    // Order must match fragmentList: listen, reading, writing, speaking.
    var titles: List<String> = mutableListOf("听力", "阅读", "写作", "口语")

    override fun getContentLayoutId(): Int = R.layout.activity_question_record_layout

    override fun initToolbar() {
        super.initToolbar()
        tv_title.text = "我的笔记"
    }

    override fun initWidget() {
        super.initWidget()
        initView()
    }

    private fun initView() {
        val indicatorViewPager = IndicatorViewPager(indicator_tab, viewPager)
        indicator_tab.setScrollBar(LayoutBar(this, R.layout.tab_indicator))
        // Selected and unselected tabs use the same text size and differ only in color.
        indicatorViewPager.setIndicatorOnTransitionListener(BaseOnTransitionTextListener().setSizeId(this,R.dimen.font_14,R.dimen.font_14).setColorId(this, R.color.purple, R.color.font_gray_626262))
        val fragmentList = fragmentList
        val adapter = TabIndicatorViewPagerAdapter(this, R.layout.item_exam_memories_tab, supportFragmentManager, fragmentList, titles, 0.0f)

        indicatorViewPager!!.adapter = adapter
        // The offscreen limit equals the tab count, so all four fragments stay alive and switching
        // tabs does not reload them.
        indicatorViewPager!!.setPageOffscreenLimit(titles.size)


    }
    // Each access builds four new fragments, and initView reads it once per call.
    private val fragmentList: List<Fragment>
        private get() {
            val fragmentList: MutableList<Fragment> = ArrayList()
            fragmentList.add(MyQuestionListCommonFragment.newInstance(PracticeConstant.FRAGMENT_QUESTION_NOTE, PracticeConstant.PRACTICE_TYPE_LISTEN))
            fragmentList.add(MyQuestionListCommonFragment.newInstance(PracticeConstant.FRAGMENT_QUESTION_NOTE, PracticeConstant.PRACTICE_TYPE_READING))
            fragmentList.add(MyQuestionListCommonFragment.newInstance(PracticeConstant.FRAGMENT_QUESTION_NOTE, PracticeConstant.PRACTICE_TYPE_WRITING))
            fragmentList.add(MyQuestionListCommonFragment.newInstance(PracticeConstant.FRAGMENT_QUESTION_NOTE, PracticeConstant.PRACTICE_TYPE_SPEAKING))
            return fragmentList
        }
}
