/*
 * Lists essay practice questions for one year across two tabs: the first tab is labelled Task2 and
 * shows part2, and the second shows part1. initData sets the current year, builds the tabs and
 * requests page 1. Each WriteMachineBaseModel delivered through mContentLiveData is kept in mData,
 * and the part for the selected tab fills the adapter. Switching tabs redraws from mData without a
 * new request, while picking a year from the popup resets the page and requests again. Row buttons
 * open the practice or model essay screen through ARouter.
 */
package com.privetix.mvvm.app.machine.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.privetix.base.ui.activity.BaseActivity
import com.privetix.base.view.CommonTipPop
import com.privetix.common.common.widget.EmptyView
import com.privetix.common.helper.AppHelper
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.databinding.ActivityWriteMachineBinding
import com.privetix.mvvm.app.machine.adapter.WriteMachineAdapter
import com.privetix.mvvm.app.machine.model.WriteMachineBaseModel
import com.privetix.mvvm.app.machine.model.WriteMachineModel
import com.privetix.mvvm.app.machine.viewmodel.WriteMachineViewModel
import com.privetix.mvvm.app.wedgit.BottomListPop
import com.privetix.mvvm.app.wedgit.BottomPopListener
import java.util.Calendar

/**
 * @description: 作文机练习
 */
@Suppress("PrivatePropertyName")
@Route(path = "/study/practice/writeMachine")
class WriteMachineActivity: BaseActivity<WriteMachineViewModel, ActivityWriteMachineBinding>() {
    /**
     * Year without the 年 suffix, as passed to getList; the year button's text keeps the suffix.
     */
    var selectYear = ""
    /**
     * setRecycler uses this to decide whether rows replace the list (page 1) or are appended.
     */
    var page = 1
    /**
     * Label of the selected tab, sent as the title extra to the practice screen.
     */
    private var mCurrentTask = ""
    val mAdapter by lazy { WriteMachineAdapter() }
    override fun getLayoutId(): Int {
        return R.layout.activity_write_machine
    }

    /**
     * Last delivered response. Until the first delivery it is null, so the year popup does nothing
     * and tab switches redraw no rows.
     */
    private var mData: WriteMachineBaseModel? = null

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.ivBack.setOnClickListener { finish() }
        mViewBind.imgAd.setOnClickListener {
            AppHelper.goToMiniProgramConsult(this)
        }
        mViewBind.recyclerView.layoutManager = LinearLayoutManager(this)
        val view = EmptyView(this)
        mAdapter.setEmptyView(view)
        mViewBind.recyclerView.adapter = mAdapter
        mAdapter.addChildClickViewIds(R.id.txt_pratice, R.id.txt_model_essay)
        // Both buttons read the row by position from the adapter's current list, which holds the
        // part of whichever tab is selected.
        mAdapter.setOnItemChildClickListener { _, v, position ->
            if (v.id == R.id.txt_pratice){
                ARouter.getInstance().build("/study/practice/writeMachine/detail")
                    .withString("id", mAdapter.getItem(position).id)
                    .withString("title", mCurrentTask)
                    .withString("content", mAdapter.getItem(position).question)
                    .navigation()
            }else if (v.id == R.id.txt_model_essay){
                val item = mAdapter.getItem(position)
                // An empty or null answer shows a tip instead of opening the model essay screen.
                if (TextUtils.isEmpty(item.answer)){
                    CommonTipPop(this, "暂无范文").showPop()
                }else{
                    ARouter.getInstance().build("/study/practice/writeMachine/model")
                        .withString("content", item.answer)
                        .navigation()
                }
            }

        }
        mViewBind.changeTime.setOnClickListener {
            mData?.let{
                // The popup lists the years from the last response, together with the year
                // button's current text.
                BottomListPop(
                    mViewBind.changeTime.text.toString(),
                    it.years,
                    object :BottomPopListener{
                        override fun onBottom(content: String) {
                            // Stripping 年 keeps selectYear in the same bare-number form that
                            // initData sets.
                            selectYear = content.replace("年", "")
                            mViewBind.changeTime.text = content
                            //刷新页面
                            page = 1
                            getList(selectYear, page)
                        }
                    },this
                ).showPop()
            }
        }
    }

    override fun createObserver() {
        mViewModel.mContentLiveData.observe(this){
            mData = it
            // Index 0 is the Task2 tab, so it maps to part2; index 1 maps to part1.
            if (mViewBind.tabLayout.selectedTabPosition == 0){
                //task2
                setRecycler(it.data.part2)
            }else{
                //task1
                setRecycler(it.data.part1)
            }
        }
    }

    override fun initData() {
        val calendar = Calendar.getInstance()
        // 获取当前年份
        val currentYear = calendar.get(Calendar.YEAR)
        // Set before setTabUI, which copies it into the year button.
        selectYear = currentYear.toString()
        //设置tab
        setTabUI()

        getList(selectYear, page)
    }

    private fun setTabUI(){
        mViewBind.changeTime.text = selectYear + "年"
        //设置tab
        var tabView = LayoutInflater.from(this).inflate(R.layout.spoken_tab_left, null) as TextView
        tabView.text = "Task2"
        mCurrentTask = "Task2"
        var tab = mViewBind.tabLayout.newTab()
        tab.customView = tabView
        mViewBind.tabLayout.addTab(tab)

        tabView = LayoutInflater.from(this).inflate(R.layout.spoken_tab_right, null) as TextView
        tabView.text = "Task1"
        tab = mViewBind.tabLayout.newTab()
        tab.customView = tabView
        mViewBind.tabLayout.addTab(tab)
        //设置指示器
        mViewBind.tabLayout.setSelectedTabIndicator(R.drawable.shape_tab_indictor)
        mViewBind.tabLayout.setSelectedTabIndicatorGravity(TabLayout.INDICATOR_GRAVITY_STRETCH)
        //切换监听
        mViewBind.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                //刷新页面
                page = 1
                mData?.let {
                    if (mViewBind.tabLayout.selectedTabPosition == 0){
                        //task2
                        setRecycler(it.data.part2)
                    }else{
                        //task1
                        setRecycler(it.data.part1)
                    }
                }

                // Uses the same index rule as the rows above, so the practice title matches the
                // visible tab.
                tab?.let {
                    if (it.position == 0){
                        mCurrentTask = "Task2"
                    }else{
                        mCurrentTask = "Task1"
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    fun getList(year: String,page: Int){
        mViewModel.getList(year, page)
    }
    /**
     * Example: with page 1, a part of three items becomes the whole list; with any other page,
     * those three are added after the existing rows.
     */
    private fun setRecycler(data: MutableList<WriteMachineModel>){
        if (page == 1){
            mAdapter.setNewInstance(data)
        }else{
            mAdapter.addData(data)
        }
    }
}
