/*
 * Shows one subject's exam memories as a paged, pull-to-refresh list and records how long the page
 * stays visible. lazyLoadData, refreshLoadData, the swipe listener and freshDataBySortType all
 * restart at page 1, while scrolling to the end asks for page+1. The ViewModel answers through
 * memoriesData or errorResult, and both read the shared page field to decide how to update the
 * adapter. Visible spans are collected in browserTime and summed into one duration report in
 * onDestroy.
 */
package com.privetix.found.fragment.memories

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.privetix.base.ext.setAdapterEmpty
import com.privetix.base.ext.setAdapterEmptyNoData
import com.privetix.base.ext.setAdapterUNLoginData
import com.privetix.base.network.LikeConstant
import com.privetix.base.network.error.ErrorResult
import com.privetix.base.ui.fragment.BaseFragment
import com.privetix.common.utils.LogUtil
import com.privetix.found.R
import com.privetix.found.adapter.ExamMemoriesSubjectAdapter
import com.privetix.found.databinding.FragmentExamMemoriesSubjectBinding
import com.privetix.found.fragment.memories.videomodel.ExamMemoriesViewModel
import com.privetix.found.mobExamMemoriesDurationDetail

/**
 * 考试回忆 子菜单 界面
 */
class ExamMemoriesSubjectFragment:BaseFragment<ExamMemoriesViewModel, FragmentExamMemoriesSubjectBinding>(){
    private var pageInTime = 0L   //界面进入时间
    private var pageOutTIme = 0L
    /**
     * Subject code passed to getExamMemories; it is set by getInstance before the fragment is
     * shown and replaced by freshDataBySortType.
     */
    private var type = 0

    companion object{
        fun getInstance(type: Int):ExamMemoriesSubjectFragment{
            val fragment = ExamMemoriesSubjectFragment()
            fragment.type =type
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_exam_memories_subject
    }

    val mAdapter:ExamMemoriesSubjectAdapter by lazy {
        ExamMemoriesSubjectAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setAdapterEmpty(mAdapter)
        mAdapter.loadMoreModule.setOnLoadMoreListener { loadMore() }
        // Stops load-more from firing on its own when the first page does not fill the screen.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        mViewBind.recyclerView.layoutManager = LinearLayoutManager(context)
        mViewBind.recyclerView.adapter = mAdapter
        //刷新
        mViewBind.swipeLayout.setOnRefreshListener {
            loadData()
        }
        addItemViewClick()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        loadData()
    }

    /**
     * 刷新
     */
    override fun refreshLoadData() {
        super.refreshLoadData()
        loadData()
    }


    /**
     * Last page requested; the observer and errorResult read it, so it must be set before each
     * request is sent.
     */
    var page = 1
    private fun loadData(){
        page = 1
        mViewModel.getExamMemories(type,page)
    }
    private fun loadMore(){
        page++
        mViewModel.getExamMemories(type,page)
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.memoriesData.observe(this){
            // Any reply, whether for the first page or a later one, ends the pull-to-refresh
            // spinner.
            mViewBind.swipeLayout.isRefreshing = false
            mAdapter.setReplaceData(it,page)
            // The no-data view is shown only when the first page comes back null or empty; an
            // empty later page does not trigger it.
            if(page == 1){
                if(it.isNullOrEmpty()){
                    setAdapterEmptyNoData(mAdapter)
                }
            }
        }

    }

    override fun errorResult(errorResult: ErrorResult) {
        super.errorResult(errorResult)
        mViewBind.swipeLayout.isRefreshing = false
        // A failed next-page request gives its page back, so the next load-more asks for it again.
        if (page > 1) {
            page--
            mAdapter.loadMoreModule.loadMoreFail()
        }
        // Error code 5 switches to the not-logged-in view; every other error, including a failed
        // later page, shows the no-data view.
        if(errorResult.code == 5){
            setAdapterUNLoginData(mAdapter)
        }else{
            setAdapterEmptyNoData(mAdapter)
        }
    }

    /**
     * 添加item 点击事件
     */
    private fun addItemViewClick(){
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            ARouter.getInstance().build("/app/exam/memories/detail")
                .withInt("id",item.id.toInt())
                .navigation()
        }
        // Registering tv_like is what lets the child click listener below receive its taps.
        mAdapter.addChildClickViewIds(R.id.tv_like)
        mAdapter.setOnItemChildClickListener{ _, view, position ->
            val item = mAdapter.getItem(position)
            when(view.id){
                R.id.tv_like->{
                    // Likes or un-likes the memory (type 4) and shows the new state and count at
                    // once, as the note list does.
                    val like = item.islike != 1
                    mViewModel.addLikeOrCancelLike(like, LikeConstant.LIKE_EXAM_MEMORIES, item.id.toInt())
                    // Example: islike 1 and liked "12" give like = false, so the row becomes
                    // islike 0 with liked "11".
                    mAdapter.setData(position, item.copy(islike = if (like) 1 else 0,
                        liked = (item.liked.toInt() + if (like) 1 else -1).toString()))
                }
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            //界面可见时 开始计时
            pageInTime = System.currentTimeMillis()
        } else {
            //不可见时 结束计时
            pageOutTIme =  System.currentTimeMillis()
            // A span is kept only when a start time was recorded and the elapsed time is positive,
            // so hiding before first being shown adds nothing.
            if(pageInTime >0 && (pageOutTIme - pageInTime > 0)){
                browserTime.add(pageOutTIme - pageInTime)
            }
        }
        super.setUserVisibleHint(isVisibleToUser)
    }
    private val browserTime = mutableListOf<Long>()
    override fun onDestroy() {
        if(browserTime.size>0){
            var time = 0f
            browserTime.forEach {
                time += it
            }
            // Converts the summed milliseconds to minutes; spans of 30000 and 60000 ms give 1.5.
            val times = time /60000
            mobExamMemoriesDurationDetail(type,times)
            LogUtil.logE("ExamMemoriesSubjectFragment","浏览时长："+times)
        }
        super.onDestroy()
    }

    /**
     * 外部刷新界面数据
     * @param type Int
     */
    fun freshDataBySortType(type: Int){
        // Works like loadData but switches to the new subject code first, so later load-more
        // requests use it too.
        this.type = type
        page = 1
        mViewModel.getExamMemories(type,page)
    }


}
