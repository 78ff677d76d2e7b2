/*
 * Abstract list screen that loads pages of DATA from the subclass's bindData observable into a
 * RecyclerView with swipe-to-refresh and load-more. initData builds the list once through initRv,
 * then triggers the first refresh. refresh resets page to 1 and loadMore advances it; both go
 * through loadData, whose observer either rolls the page back on failure or hands the result to
 * update.
 */
package com.privetix.lgwietls.base

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.net.BaseObserver
import com.privetix.lgwietls.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.layout_base_list_with_refresh.*

/**
 * 刷新
 * AutoLoadMore
 *
 */
abstract class BaseListFragment<DATA> : BaseFragment<BaseContract.Presenter>() {

    // Created by getBaseAdapter inside initRv, so touching it before initData runs throws.
    lateinit var adapter: QuikRecyclerAdapter<DATA>
    // Page last requested: 0 before the first refresh, 1 after a refresh, and one higher for each
    // loadMore.
    private var page: Int = 0
    // Set only when initRv inflates its own empty view; if the subclass adapter already had one,
    // this stays null and the status texts are skipped.
    var tvEmpty: TextView? = null
    // Cleared only by a successful load, so a failed first load is retried the next time initData
    // runs.
    private var isFirst = true

    override fun initData() {
        super.initData()
        initRv()
        if (isFirst) {
            refresh()
        }
    }

    private fun initRv() {
        baseRecyclerView.layoutManager = getLayoutManager()
        baseRecyclerView.setHasFixedSize(true)
        adapter = getBaseAdapter()
        // A subclass-supplied empty view is kept; otherwise one showing loading text is installed
        // until a result arrives.
        if (!adapter.hasEmptyView()) {
            val view: View = LayoutInflater.from(context).inflate(R.layout.lay_empty, null)
            tvEmpty = view.findViewById(R.id.txt_empty)
            tvEmpty?.setText("数据加载中...")
            adapter.setEmptyView(view)
        }
        baseRecyclerView.adapter = adapter
        if (isLoadMore())
            adapter.loadMoreModule.setOnLoadMoreListener { this.loadMore() }
        else
            adapter.loadMoreModule.isEnableLoadMore = false
        adapter.setOnItemClickListener { adapter, view, position -> setOnListItemClickListener(adapter,view,position) }
        adapter.setOnItemChildClickListener { adapter, view, position -> setOnListItemChildClickListener(adapter,view,position) }
        if (isRefresh())
            baseSwipeRefreshLayout.setOnRefreshListener { refresh() }
        else
            baseSwipeRefreshLayout.isEnabled = false
    }

    /**
     * 刷新
     */
    private fun refresh() {
        page = 1
        loadData(page, true)
    }

    /**
     * 加载更多
     */
    private fun loadMore() {
        page++
        loadData(page, false)
    }
    protected abstract fun getBaseAdapter(): QuikRecyclerAdapter<DATA>


    protected open fun setOnListItemClickListener(adapter: BaseQuickAdapter<*, *>, view: View, position: Int){

    }

    protected open fun setOnListItemLongClickListener(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int){

    }
    protected open fun setOnListItemChildClickListener(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }
    protected abstract fun getLayoutManager(): RecyclerView.LayoutManager?

    open fun isRefresh(): Boolean {
        return true
    }
    open fun isLoadMore(): Boolean {
        return true
    }
    override fun getContentLayoutId(): Int {
        return R.layout.layout_base_list_with_refresh
    }
    /**
     * 绑定数据
     */
    protected abstract fun bindData(pageNo: Int): Observable<List<DATA>>
    private fun loadData(pageNo: Int, refresh: Boolean) {
        // Only a refresh shows the spinner; load-more progress is left to the adapter's
        // loadMoreModule.
        if (refresh)
            baseSwipeRefreshLayout?.isRefreshing = true
        // The work runs on the io scheduler, results arrive on the main thread, and the
        // subscription ends with the lifecycle provider.
        bindData(pageNo)
            .compose(provider.bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :BaseObserver<List<DATA>>(){
                override fun onError(e: Throwable) {
                    super.onError(e)
                    baseSwipeRefreshLayout?.isRefreshing = false
                    if (!refresh) {
                        // Roll back so the next loadMore asks for the same page: if page 3 fails,
                        // page returns to 2 and the retry requests 3 again.
                        page = pageNo - 1
                        adapter.loadMoreModule.loadMoreFail()
                    }
                    tvEmpty?.text = e.message+"\n下拉刷新重试"
                }
                override fun onSuccess(t: List<DATA>?) {
                    isFirst = false
                    update(t, pageNo)
                }
            })

    }



    private fun update(ts: List<DATA>?, pageNo: Int) {
        // Stops the spinner for refresh and load-more results alike, then passes the page number
        // with the list to setReplaceData.
        baseSwipeRefreshLayout.isRefreshing = false
        adapter.setReplaceData(ts, pageNo)
        // Set after every success, so a list that is still empty shows this message instead of the
        // loading text.
        tvEmpty?.text = "空空如也"
    }
    // Public entry point for callers that need to reload from page 1.
    open fun setBaseListRefresh(){
        refresh()
    }


}
