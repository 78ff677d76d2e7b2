/*
 * Runs a three-page screen: an ExamMemoriesSubjectFragment first, then two NoteFragment lists. A
 * horizontal tab RecyclerView and a ViewPager keep each other in step. Page 0 shows the sort
 * button and the exam-write entry, and the other pages show the note entry. A choice in the sort
 * popup is pushed into the first page. A "NOTIFY_CHANGE_NOTE" RxBus event carrying true jumps back
 * to page 0. Visible time is gathered in setUserVisibleHint and reported in minutes from
 * onDestroy.
 */
package com.privetix.found.fragment.kaoya

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.rxbus.RxBus
import com.privetix.base.ui.fragment.BaseFragment
import com.privetix.base.viewmodel.BaseViewModel
import com.privetix.common.common.widget.adapter.ViewPagerAdapterAndroidX
import com.privetix.common.utils.LogUtil
import com.privetix.factory.constant.PageFlagConstant
import com.privetix.found.R
import com.privetix.found.adapter.KaoYaoTabAdapter
import com.privetix.found.databinding.FragmentKaoyaBinding
import com.privetix.found.fragment.download.filter.FilterListPop
import com.privetix.found.fragment.download.filter.PopSelectListener
import com.privetix.found.fragment.memories.ExamMemoriesSubjectFragment
import com.privetix.found.mobKaoYaDaKaTypeClick
import com.privetix.found.mobKaoYaListDuration
import androidx.fragment.app.Fragment

class KaoYaFragment : BaseFragment<BaseViewModel, FragmentKaoyaBinding>() {

    /**
     * Created on the first sort tap and reused after that.
     */
    private var filterListPop: FilterListPop? = null
    val tabAdapter by lazy { KaoYaoTabAdapter() }
    var fragmentList: MutableList<Fragment>? = null
    /**
     * Passed to FilterListPop only when the popup is created, and updated on every selection.
     */
    private var lastFilterIndex = 0
    private var pageInTime = 0L
    private var pageOutTIme = 0L
    /**
     * Holds one duration in milliseconds for each stretch while the fragment was visible, summed
     * in onDestroy.
     */
    private val browserTime = ArrayList<Long>()

    override fun getLayoutId(): Int = R.layout.fragment_kaoya

    override fun initView(savedInstanceState: Bundle?) {
        // Subscribed with `this` as the key, which matches the unregister(this) in onDestroyView.
        RxBus.getDefault().subscribe(this, "NOTIFY_CHANGE_NOTE", object : RxBus.Callback<Boolean>() {
            override fun onEvent(t: Boolean?) {
                if (t != null && t) {
                    mViewBind.kaoyaViewpager.currentItem = 0
                }
            }
        })

        mViewBind.flHomeSubNote.setOnClickListener {
            ARouter.getInstance().build("/app/note/sub").navigation()
        }
        mViewBind.flHomeSubExam.setOnClickListener {
            ARouter.getInstance().build("/app/exam/memories/write")
                .navigation()
        }
        mViewBind.txtKaoyaSort.setOnClickListener {
            showContentSortPop()
        }
    }

    override fun initData() {
        super.initData()
        // initTab runs first and sets the page-0 state, because onPageSelected is not called for
        // the page the pager starts on.
        initTab()
        initTpoicContent()
    }

    private fun initTab() {
        val specfinalGrid = LinearLayoutManager(context)
        specfinalGrid.orientation = LinearLayoutManager.HORIZONTAL

        mViewBind.kaoyaTab.layoutManager = specfinalGrid
        mViewBind.kaoyaTab.adapter = tabAdapter
        tabAdapter.setIndex(0)
        // Matches the starting page 0, where only the exam-write entry is shown.
        mViewBind.flHomeSubNote.visibility = View.GONE
        // Setting the pager item also fires onPageSelected, which sets the same index again and
        // updates the buttons.
        tabAdapter.setOnItemClickListener { adapter, view, position ->
            tabAdapter.setIndex(position)
            mViewBind.kaoyaViewpager.currentItem = position
        }
    }

    private fun initTpoicContent() {
        fragmentList = ArrayList()
        fragmentList?.add(ExamMemoriesSubjectFragment.getInstance(0))
        fragmentList?.add(NoteFragment.getInstance(PageFlagConstant.Flag_Note_List))
        fragmentList?.add(NoteFragment.getInstance(PageFlagConstant.Flag_Note_Subscribe))

        mViewBind.kaoyaViewpager.adapter = ViewPagerAdapterAndroidX(childFragmentManager, fragmentList)
        // Set to the page count of 3, so the pager keeps every page instead of dropping distant
        // ones.
        mViewBind.kaoyaViewpager.offscreenPageLimit = fragmentList!!.size
        mViewBind.kaoyaViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Keeps the tab highlight in step when the user swipes instead of tapping a tab.
                tabAdapter.setIndex(position)
                mobKaoYaDaKaTypeClick(position)
                if(position==0){
                    mViewBind.txtKaoyaSort.visibility = View.VISIBLE
                    mViewBind.flHomeSubNote.visibility = View.GONE
                    mViewBind.flHomeSubExam.visibility = View.VISIBLE
                }else{
                    mViewBind.flHomeSubNote.visibility = View.VISIBLE
                    mViewBind.flHomeSubExam.visibility = View.GONE
                    mViewBind.txtKaoyaSort.visibility = View.GONE
                }
            }

            override fun onPageScrollStateChanged(p0: Int) {
            }

        })
    }

    private fun showContentSortPop() {
        if (filterListPop == null) {
            filterListPop = FilterListPop(requireContext(), lastFilterIndex)
        }
        // The data source and the listener are set again on every opening, including when the
        // popup is reused.
        filterListPop?.setDataSource(arrayListOf("全部", "官方", "烤鸭"))
        filterListPop?.mPopSelectListener = object : PopSelectListener {
            override fun onSelect(index: Int, content: String) {
                mViewBind.txtKaoyaSort.text = content
                lastFilterIndex = index
                fragmentList?.let { it ->
                    (it[0] as ExamMemoriesSubjectFragment).freshDataBySortType(lastFilterIndex)
                }
            }
        }
        filterListPop?.showPop(mViewBind.txtKaoyaSort)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        LogUtil.logE("KaoYaFragment", "setUserVisibleHint:$isVisibleToUser")
        if (isVisibleToUser) {
            pageInTime = System.currentTimeMillis()
        } else {
            pageOutTIme = System.currentTimeMillis()
            // A duration is counted only after a visible start was recorded and the elapsed time
            // is positive. For example, in at 10 000 ms and out at 70 000 ms adds 60 000.
            if (pageInTime > 0 && pageOutTIme - pageInTime > 0) {
                browserTime.add(pageOutTIme - pageInTime)
            }
        }

        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun onDestroyView() {
        // Drops the subscription made in initView, so events stop reaching a fragment whose view
        // is gone.
        RxBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        if (browserTime.size > 0) {
            // Sums all the stretches, then converts to minutes. For example, 60 000 + 30 000 = 90
            // 000 ms, and 90 000 / 60 000 = 1.5.
            var time = 0f
            for (itemTime in browserTime) {
                time += itemTime
            }

            // total browsing time in minutes
            time /= 1000 * 60

            // Receives the total as fractional minutes. When nothing was recorded, neither this
            // call nor the log runs.
            mobKaoYaListDuration(time)
            LogUtil.logE("KaoYaFragment", "考点的图片浏览浏览时长：${time}")
        }

        super.onDestroy()
    }
}
