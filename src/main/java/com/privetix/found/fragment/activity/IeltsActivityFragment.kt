/*
 * Shows a paged list of activities with pull-to-refresh and load-more. A refresh or the first lazy
 * load requests page 1, load-more requests the next page, and one observer of the view model's
 * activityData fills or extends the adapter. The page field is shared by these paths and by
 * errorResult, which steps back a failed load-more.
 */
package com.privetix.found.fragment.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.privetix.base.network.error.ErrorResult
import com.privetix.base.ui.fragment.BaseFragment
import com.privetix.factory.data.study.ActiveData
import com.privetix.found.R
import com.privetix.found.adapter.ActvitiesAdapter
import com.privetix.found.bean.IeltsActivityModel
import com.privetix.found.databinding.FragmentIeltsActivityBinding
import com.privetix.found.viewmodel.FoundViewModel

class IeltsActivityFragment :
    BaseFragment<FoundViewModel, FragmentIeltsActivityBinding>() {
    private val mAdapter  by lazy { ActvitiesAdapter() }
    private var topBannerBean: ActiveData? = null
    var page = 1
    /**
     * Taken from the size of page 1 and used as the expected size of a full page; it stays 0 until
     * the first page arrives.
     */
    var pageSize = 0

    override fun getLayoutId(): Int = R.layout.fragment_ielts_activity

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.recyclerView.layoutManager = LinearLayoutManager(
            requireContext()
        )
        mViewBind.recyclerView.adapter = mAdapter
        mAdapter.loadMoreModule.setOnLoadMoreListener(OnLoadMoreListener {
            loadMore()
        })
        mViewBind.dowSwipe.setOnRefreshListener {
            loadData()
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.activityData.observe(this) { data: IeltsActivityModel ->
            mViewBind.dowSwipe.isRefreshing = false
            val dataList = data.list
            if (page == 1) {
                pageSize = dataList.size
                mAdapter.setNewInstance(dataList)
            } else {
                mAdapter.addData(dataList)
                // If page 1 held 10 items and page 3 returns 4, loading ends, while a full page of
                // 10 keeps load-more open.
                if (dataList.size < pageSize) {
                    mAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
    }

    override fun lazyLoadData() {
        loadData()
    }

    private fun loadMore() {
        page++
        mViewModel.getIeltsActivityData(page)
    }


    private fun loadData() {
        page = 1
        mViewModel.getIeltsActivityData(page)
    }


    override fun errorResult(errorResult: ErrorResult) {
        super.errorResult(errorResult)
        mViewBind.dowSwipe.isRefreshing = false
        // Stepping back makes the next load-more ask for the same failed page again, and a failed
        // refresh leaves page at 1.
        if (page > 1) {
            page--
            mAdapter.loadMoreModule.loadMoreFail()
        }
    }
}
