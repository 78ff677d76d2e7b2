/*
 * Drives a paged RecyclerView list with pull-to-refresh and load-more on top of the activity base.
 * Subclasses supply the layout manager, the adapter and bindData, which returns one page of items
 * as an Observable. initData sets up the list, then refreshes; refresh resets page to 1 and
 * loadMore increments it, and both call loadData, which subscribes on the io scheduler, delivers
 * on the main thread and ends with the lifecycle. Results replace or append adapter data through
 * setReplaceData, which also decides whether more pages can load.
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

/**
 * 带下拉刷新和上拉加载的列表Activity基类
 */
abstract class BaseListActivity<DATA> : BaseActivity<BaseContract.Presenter>() {

    lateinit var adapter: QuikRecyclerAdapter<DATA>

    /**
     * Stays true until a page loads successfully, so initData refreshes again if it runs before
     * any success.
     */
    private var isFirst = true
    private var page = 0
    var tvEmpty: TextView? = null
    /**
     * Overwritten by the size of every first page, so the end-of-list check compares later pages
     * against that count.
     */
    var pageSize = 15//默认的分页大小

    override fun initData() {
        super.initData()

        initRv()

        if (isFirst) {
            refresh()
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.layout_base_list_with_refresh
    }

    private fun initRv() {

        findViewById<RecyclerView>(R.id.baseRecyclerView).layoutManager = getLayoutManager()

        findViewById<RecyclerView>(R.id.baseRecyclerView).setHasFixedSize(true)

        adapter = getBaseAdapter()

        // The default empty view is installed only when the adapter has none; with a subclass's
        // own empty view tvEmpty stays null and the status texts below are skipped.
        if (!adapter!!.hasEmptyView()) {
            val emptyView = LayoutInflater.from(this).inflate(R.layout.lay_empty, null)
            tvEmpty = emptyView.findViewById(R.id.txt_empty)
            tvEmpty?.text = "数据加载中..."
            adapter.setEmptyView(emptyView)
        }

        findViewById<RecyclerView>(R.id.baseRecyclerView).adapter = adapter
        if (isLoadMore()) {
            adapter.loadMoreModule.setOnLoadMoreListener {
                loadMore()
            }
        } else {
            adapter.loadMoreModule.isEnableLoadMore = false
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            setOnListItemClickListener(adapter, view, position)
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            setOnListItemChildClickListener(adapter, view, position);
        }

        if (isRefresh()) {
            findViewById<SwipeRefreshLayout>(R.id.baseSwipeRefreshLayout).setOnRefreshListener {
                refresh()
            }
        } else {
            findViewById<SwipeRefreshLayout>(R.id.baseSwipeRefreshLayout).isEnabled = false
        }



    }

    private fun refresh() {

        // Page 1 makes setReplaceData replace the list instead of appending.
        page = 1
        //不刷新
        if (!findViewById<SwipeRefreshLayout>(R.id.baseSwipeRefreshLayout).isRefreshing) {
            findViewById<SwipeRefreshLayout>(R.id.baseSwipeRefreshLayout).isRefreshing = true
        }
        loadData(page, true)
    }

    private fun loadMore() {

        // Incremented before the request; a failed load-more decrements it in onError so the next
        // attempt asks for the same page.
        page++
        loadData(page, false)

    }

    private fun loadData(page: Int, isRefresh: Boolean) {
        if (isRefresh) {
            findViewById<SwipeRefreshLayout>(R.id.baseSwipeRefreshLayout)?.isRefreshing = true
        }
        // bindToLifecycle ends the request with this activity's lifecycle, so a response after
        // teardown is not delivered here.
        bindData(page)
            .compose<List<DATA>>(provider.bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<DATA>>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    findViewById<SwipeRefreshLayout>(R.id.baseSwipeRefreshLayout)?.isRefreshing = false
                    // Only load-more failures roll page back; a failed refresh keeps page at 1,
                    // stops the spinner and shows the error with a retry hint in the empty view.
                    if (!isRefresh) {
                        this@BaseListActivity.page--
                        adapter.loadMoreModule.loadMoreFail()
                    }
                    tvEmpty?.text = e.message + "\n下拉刷新重试"
                }

                override fun onSuccess(t: List<DATA>?) {
                    isFirst = false
                    // page here is loadData's parameter, the page that was requested, not the
                    // field.
                    update(t, page)
                }
            })

    }

    private fun update(ts: List<DATA>?, page: Int) {

        findViewById<SwipeRefreshLayout>(R.id.baseSwipeRefreshLayout).isRefreshing = false
        // A null result stops the spinner but leaves the current items as they are.
        if (ts != null) {
            setReplaceData(ts, page)
        }
        if (tvEmpty != null) {
            // Set after every successful load; the adapter shows the empty view only while it has
            // no items.
            tvEmpty!!.text = "空空如也"
        }

    }

    open fun setBaseListRefresh() {
        // Public entry for restarting the list from page 1 with the spinner shown.
        refresh()
    }

    open fun setReplaceData(data: List<DATA>, page: Int) {
        adapter.loadMoreModule.isEnableLoadMore = true
        // Example: page 1 returns 15 items, so pageSize becomes 15 and loading stays open; page 2
        // with 15 completes normally; page 3 with 6 is under 15 and calls loadMoreEnd. A page 1
        // result never ends loading here because its size equals the new pageSize.
        if (page == 1) {
            this.pageSize = data.size
            adapter.setList(data)
        } else {
            adapter.addData(data)
        }

        //如果当前拿到的数据量小于分页大小，则不允许加载下一页
        if (data.size < pageSize) {
            adapter.loadMoreModule.loadMoreEnd()

        } else {
            adapter.loadMoreModule.loadMoreComplete()

        }


    }

    /**
     * 是否可以开启刷新 子类复写此方法即可
     *
     * @return
     */
    open fun isRefresh(): Boolean {
        return true
    }

    /**
     * 是否开启上拉加载
     *
     * @return
     */
    open fun isLoadMore(): Boolean {
        return true
    }

    /**
     * 开放给子类的Observable的实现方法（把我们getData方法获取的数据，给正确的订阅者）
     */
    protected abstract fun bindData(page: Int): Observable<List<DATA>>


    /**
     * 提供给子类复写的Item点击
     */
    protected open fun setOnListItemClickListener(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }

    /**
     * 提供给子类复写的Item点击,子View
     */
    protected open fun setOnListItemChildClickListener(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {


    }


    /**
     * 返回一个布局管理器
     *
     * @return
     */
    protected abstract fun getLayoutManager(): RecyclerView.LayoutManager?

    /**
     * 返回列表适配器
     */
    protected abstract fun getBaseAdapter(): QuikRecyclerAdapter<DATA>

    /**
     * Item的长按实现设置
     */
    protected open fun setOnListItemLongClickListener(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }


}
