/*
 * Shows a paged list of excellent classes with pull-to-refresh, automatic load-more, item clicks
 * that open the course detail route, and a one-second ticker that repaints each row. refreshData
 * is the single fetch path: it sets page, requests that page, and in the observer either replaces
 * (refresh) or appends (load more) to excellentList, which the adapter displays. The ticker runs
 * on the main looper through mHandler and is gated by isPause, isStop and isDestory. Each
 * request's onSubscribe sets isStop, and only sendMessage clears it and restarts the loop. Refresh
 * also reruns on NOTIFY_COURSE_INDEX bus events until onDestroy unregisters.
 */
package com.privetix.lgwietls.course.fragment

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.rxbus.RxBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.data.course.ExCellentResult
import com.privetix.factory.data.course.ExcellentClassBean
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.CourseHttpUtil
import com.privetix.factory.net.exception.ResponseThrowable
import com.privetix.lgwietls.R
import com.privetix.lgwietls.adapter.course.ExcellentAdapter
import com.privetix.lgwietls.base.BaseFragment
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_excellent_class_layout.view.*

class ExcellentClassFragment : BaseFragment<BaseContract.Presenter>() {
    // Current page, starting at 1; refresh resets it to 1, load-more advances it before the
    // request, and a failed load-more steps it back.
    var page = 1
    var excellentList: MutableList<ExcellentClassBean> = ArrayList()
    var adapter = ExcellentAdapter()
    // Stops the ticker from rescheduling; set whenever a request subscribes and cleared only by
    // sendMessage.
    var isStop = false
    var isDestory = false
    // Only skips the repaint; while paused the loop keeps rescheduling itself each second.
    var isPause = false

    var mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    // Dropping any pending tick first keeps at most one tick queued, even if
                    // sendMessage was called while one was waiting.
                    removeMessages(1)
                    // refresh the "time" payload of every item once per second
                    if (excellentList.isNotEmpty() && !isPause) {
                        // Passes the "time" payload for every row; itemAnimator is null in initRv,
                        // so these per-second changes run without change animations.
                        for (position in 0..(excellentList.size - 1)) {
                            adapter.notifyItemChanged(position, "time")
                        }
                    }
                    // After onPause the loop keeps ticking every 1000 ms without repainting, and
                    // after onDestroy or a new request's onSubscribe it stops at the next tick.
                    if (!isDestory && !isStop) {
                        sendEmptyMessageDelayed(1, 1000)
                    }
                }
            }
        }
    }

    override fun initWidget(root: View?) {
        super.initWidget(root)
        view!!.excellentSR.setOnRefreshListener(object :SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                refreshData(false)
            }
        })
        initRv()
    }

    override fun onResume() {
        super.onResume()
        isPause = false
    }
    override fun onPause() {
        super.onPause()
        isPause = true
    }

    override fun initData() {
        super.initData()
        refreshData(false)
        RxBus.getDefault().subscribe(this, "NOTIFY_COURSE_INDEX", object : RxBus.Callback<Boolean>() {
            override fun onEvent(t: Boolean?) {
                refreshData(false)
            }
        })
    }

    private fun initRv() {
        with(view!!.excellentRv) {
            layoutManager = LinearLayoutManager(this@ExcellentClassFragment.context, LinearLayoutManager.VERTICAL, false)
            adapter = this@ExcellentClassFragment.adapter
            itemAnimator = null
        }
        adapter.loadMoreModule.isEnableLoadMore = true
        // The listener fires on its own as the list nears its end, calling refreshData(true) for
        // the next page.
        adapter.loadMoreModule.isAutoLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                refreshData(true)
            }
        })
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                // Position i indexes excellentList directly, which is the same list passed to the
                // adapter through setList.
                ARouter.getInstance().build("/study/course/detail")
                    .withString("id", excellentList[i].id)
                    .navigation()
            }
        })
    }


    private fun refreshData(loadMore: Boolean) {
        if (loadMore) {
            // For example, if page is 3, load-more requests page 4, and a failure brings it back
            // to 3.
            page++
        } else {
            page = 1
        }
        CourseHttpUtil.getExcellentClassList(page).compose(provider.bindToLifecycle())
                .subscribe(object : BaseObserver<ExCellentResult>() {
                    override fun onSubscribe(d: Disposable) {
                        if(!loadMore){
                            // Only a refresh shows the swipe spinner; load-more relies on the
                            // adapter's load-more state instead.
                            view!!.excellentSR.isRefreshing = true
                        }
                        isStop = true
                    }

                    override fun onSuccess(t: ExCellentResult?) {
                        // Only code 1 counts as success. Any other code leaves excellentList
                        // untouched and ends the loading state.
                        if(t?.code == 1){
                            if(!loadMore){
                                view!!.excellentSR.isRefreshing = false
                                excellentList.clear()
                            }
                            // After a refresh clears the list this holds just page 1; after a
                            // load-more the new page is appended and the whole list is handed to
                            // the adapter again.
                            excellentList.addAll(t.data)
                            adapter.setList(excellentList)
                            // A non-empty page allows further loading, while an empty or null page
                            // marks the end so automatic load-more stops asking.
                            if(t.data?.isNotEmpty() == true){
                                adapter.loadMoreModule.loadMoreComplete()
                            }else{
                                adapter.loadMoreModule.loadMoreEnd(false)
                            }
                        }else{
                            loadFailed()
                        }
                    }

                    override fun onFail(responseThrowable: ResponseThrowable?) {
                        super.onFail(responseThrowable)
                        Log.e("onFail", "onFail: ${responseThrowable?.localizedMessage}")
                        loadFailed()
                    }

                    // Only load-more failures show the load-more fail state and give their page
                    // back. Refresh failures just stop the spinner.
                    private fun loadFailed() {
                        if(!loadMore){
                            view!!.excellentSR.isRefreshing = false
                        }else{
                            page--
                            adapter.loadMoreModule.loadMoreFail()
                        }
                    }
                })
    }

    // Clears isStop and queues the first tick one second later; this must be called to start or
    // restart the ticker after any request has stopped it.
    fun sendMessage() {
        isStop = false
        mHandler.sendEmptyMessageDelayed(1, 1000)
    }

    // isDestory is set before pending ticks are removed, so a tick already running will not
    // reschedule, and unregistering ends the bus-driven refreshes.
    override fun onDestroy() {
        isDestory = true
        mHandler.removeMessages(1)
        RxBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun getContentLayoutId() = R.layout.fragment_excellent_class_layout

}
