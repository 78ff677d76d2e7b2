/*
 * Shows a pull-to-refresh vertical list of training-camp courses grouped under two title rows, and
 * opens the course detail route when a row's register button is tapped. The list is loaded by
 * refreshData on first initData, on pull-to-refresh, and on every NOTIFY_COURSE_INDEX bus event.
 * Each successful response rebuilds dataList and passes it to the adapter. A main-looper handler,
 * started by sendMessage, rebinds every row with a "time" payload once a second until isStop or
 * isDestory is set. onDestroy drops pending ticks and the bus subscription.
 */
package com.privetix.lgwietls.course.fragment

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.rxbus.RxBus
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.data.course.CampTitleBean
import com.privetix.factory.data.course.TranCampCourseBean
import com.privetix.factory.data.course.TranCampResult
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.CourseHttpUtil
import com.privetix.factory.net.exception.ResponseThrowable
import com.privetix.factory.sp.IdentSPUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.adapter.course.TrainCampAdapter
import com.privetix.lgwietls.base.BaseFragment

import io.reactivex.disposables.Disposable

class TrainingCampFragment : BaseFragment<BaseContract.Presenter>() {

    /**
     * 暂停,destory
     */
    var isDestory: Boolean = false
    /**
     * Set in onPause and cleared in onResume; while true the ticker skips row updates but keeps
     * rescheduling itself.
     */
    var isPause: Boolean = false
    /**
     * Cleared by sendMessage and set when a refresh subscribes, so starting any load ends the
     * ticker after its next tick.
     */
    var isStop: Boolean = false
    /**
     * Passed to the adapter in setList, and child-click positions are looked up here, so its order
     * must match the rows on screen.
     */
    var dataList: MutableList<MultiItemEntity> = ArrayList()
    var adapter = TrainCampAdapter()

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_training_camp_layout
    }

    override fun onPause() {
        super.onPause()

        isPause = true
    }

    override fun onResume() {
        super.onResume()

        isPause = false
    }

    override fun initWidget(root: View?) {
        super.initWidget(root)

        // Pull-to-refresh uses the same load path as the first load in initData.
        requireView().findViewById<SwipeRefreshLayout>(R.id.campSR).let {
            it.setOnRefreshListener {
                refreshData()
            }
        }
        requireView().findViewById<RecyclerView>(R.id.campRv).let {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            it.adapter = adapter
        }
        // Only the register view inside a row reports child clicks, and only course rows navigate,
        // passing the course id; title rows ignore the click.
        adapter.addChildClickViewIds(R.id.freeRegist)
        adapter.setOnItemChildClickListener { adapter, view, i ->
            if (view.id == R.id.freeRegist) {
                val data = dataList[i]
                if (data is TranCampCourseBean) {
                    ARouter.getInstance().build("/study/course/detail")
                        .withString("id", data.id)
                        .navigation()
                }
            }
        }
    }

    override fun initData() {
        super.initData()

        refreshData()
        // The subscription is keyed by this fragment and removed by unregister(this) in onDestroy;
        // the Boolean payload is ignored, so any post reloads.
        RxBus.getDefault().subscribe(this, "NOTIFY_COURSE_INDEX", object : RxBus.Callback<Boolean>() {
            override fun onEvent(t: Boolean?) {
                refreshData()
            }
        })
    }

    private fun refreshData() {
        // bindToLifecycle ties the request to the fragment's lifecycle.
        CourseHttpUtil.getTrainCampList().compose(provider.bindToLifecycle()).subscribe(object : BaseObserver<TranCampResult>() {
            override fun onSubscribe(d: Disposable) {
                requireView().findViewById<SwipeRefreshLayout>(R.id.campSR).isRefreshing = true
                isStop = true
            }

            override fun onSuccess(t: TranCampResult?) {
                if (t != null) {
                    // Only code 1 rebuilds the list as title, smart courses, title, gmat courses;
                    // for example 2 smart and 3 gmat courses give 7 rows. Any other code or a null
                    // result keeps the previous rows, which are still set again below.
                    if (t.code == 1) {
                        dataList.clear()
                        dataList.add(CampTitleBean("留学公开课"))
                        if (t.smart != null) {
                            dataList.addAll(t.smart!!)
                        }
                        dataList.add(CampTitleBean("GMAT公开课"))
                        if (t.gmat != null) {
                            dataList.addAll(t.gmat!!)
                        }
                        // Only the first wx entry is read, and its title is saved only when
                        // non-empty.
                        val wx = t.wx
                        if (wx != null && wx.isNotEmpty()) {
                            val wechatBean = wx[0]
                            if (!TextUtils.isEmpty(wechatBean.title)) {
                                IdentSPUtil.setWechatInfo(wechatBean.title)
                            }
                        }
                    }
                }
                requireView().findViewById<SwipeRefreshLayout>(R.id.campSR).isRefreshing = false
                adapter.setList(dataList)

            }

            override fun onFail(responseThrowable: ResponseThrowable?) {
                super.onFail(responseThrowable)

                // A failure leaves the current rows in place and only stops the spinner.
                Log.e("onFail", "onFail: ${responseThrowable?.localizedMessage}")
                requireView().findViewById<SwipeRefreshLayout>(R.id.campSR).isRefreshing = false
            }

        })
    }


    var mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    // Clears any other queued tick so a single tick chain runs, even if
                    // sendMessage was called more than once.
                    removeMessages(1)

                    if (dataList.isNotEmpty() && !isPause) {
                        for (index in 0..dataList.size - 1) {
                            // The "time" payload lets the adapter do a partial rebind of each row
                            // instead of a full one.
                            adapter.notifyItemChanged(index, "time")
                        }
                    }
                    if (!isDestory && !isStop) {
                        sendEmptyMessageDelayed(1, 1000L)
                    }
                }
            }
        }
    }

    /**
     * Starts the ticker; the first tick runs one second later.
     */
    fun sendMessage() {
        isStop = false
        mHandler.sendEmptyMessageDelayed(1, 1000L)
    }

    override fun onDestroy() {
        // Set before the handler is cleared, so a tick that is already running does not queue
        // another one.
        isDestory = true

        mHandler.removeMessages(1)
        RxBus.getDefault().unregister(this)

        super.onDestroy()
    }
}
