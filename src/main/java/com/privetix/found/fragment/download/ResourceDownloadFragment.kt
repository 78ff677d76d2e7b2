/*
 * Shows a paged list of downloadable resources that FoundViewModel fetches by order, subject and
 * page. First show, base refresh and swipe-to-refresh all go through loadData, which restarts at
 * page 1, while the adapter's load-more module calls loadMore for the next page. The shared page
 * field is passed with each downData result to the adapter and lets errorResult roll back a failed
 * next page.
 */
package com.privetix.found.fragment.download

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.privetix.base.ext.setAdapterEmpty
import com.privetix.base.ext.setAdapterEmptyNoData
import com.privetix.base.ext.setAdapterUNLoginData
import com.privetix.base.network.error.ErrorResult
import com.privetix.base.ui.fragment.BaseFragment
import com.privetix.found.R
import com.privetix.found.adapter.ResourceDownAdapter
import com.privetix.found.databinding.FragmentResourceDownloadBinding
import com.privetix.found.viewmodel.FoundViewModel

class ResourceDownloadFragment(): BaseFragment<FoundViewModel, FragmentResourceDownloadBinding>() {
    val mAdapter by lazy { ResourceDownAdapter() }

    override fun getLayoutId(): Int = R.layout.fragment_resource_download

    var page = 1
    var subject = 1
    var order =  1
    override fun initView(savedInstanceState: Bundle?) {
        setAdapterEmpty(mAdapter)
        mAdapter.loadMoreModule.setOnLoadMoreListener { loadMore() }
        // With this off, load-more is not triggered when the first page does not fill the screen.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage=false

        mViewBind.dowRecycler.layoutManager = LinearLayoutManager(context)
        mViewBind.dowRecycler.adapter = mAdapter
        mViewBind.dowSwipe.setOnRefreshListener {  loadData() }

        setItemViewClick()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        loadData()
    }

    override fun refreshLoadData() {
        super.refreshLoadData()
        loadData()
    }

    private fun loadData(){
        // Restarting at 1 makes the next result replace the list instead of appending to it.
        page = 1
        mViewModel.getIeltsdDownData(order,subject, page)
    }

    private fun loadMore(){
        // Raised before the request; if page 3 fails, errorResult sets it back to 2.
        page ++ //请求下一页
        mViewModel.getIeltsdDownData(order, subject, page)
    }

    override fun createObserver() {
     super.createObserver()
        mViewModel.downData.observe(this) {
            //如果是第一页，那么清晰数据，然后追加
            mAdapter.setReplaceData(it, page)
            // Stops the swipe spinner for both refresh and load-more results.
            mViewBind.dowSwipe.isRefreshing = false
        }

    }

    override fun errorResult(errorResult: ErrorResult) {
       super.errorResult(errorResult)
        mViewBind.dowSwipe.isRefreshing = false
        // A failed next-page request gives its page back, so the next load-more asks for it again.
        if (page > 1) {
            page--
            mAdapter.loadMoreModule.loadMoreFail()
        }
        // Code 5 selects the not-logged-in empty view; every other code shows the no-data view.
        if (errorResult.code ==5){
            setAdapterUNLoginData(mAdapter)
        }else{
            setAdapterEmptyNoData(mAdapter)
        }
    }


    private fun setItemViewClick() {
        mAdapter.setOnItemClickListener { adapter, view, position ->
                ARouter.getInstance().build("/app/resourceDetail")
                        .withString("id",mAdapter.getItem(position).id)
                        .withInt("type",2)
                        .navigation()

        }
    }
}
