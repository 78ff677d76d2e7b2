/*
 * Shows the user's courses in a refreshable list, fetching page 1 of the public class list and
 * redrawing each row's time once a second. When a request subscribes, it stops the ticker through
 * isStop. A non-null response refills courseList, pushes it to the adapter and restarts the ticker
 * through sendMessage. The main-thread handler re-posts itself every 1000 ms until isStop or
 * isDestory is set, and pausing only suppresses the row updates, not the loop. Tapping a row's
 * freeRegist view opens a dialog whose action copies stored WeChat info and launches WeChat.
 */
package com.privetix.lgwietls.my.activity

import android.content.ComponentName
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ToastUtils
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.CopyUtil
import com.privetix.factory.data.WechatBean
import com.privetix.factory.data.course.BaseCourseBean
import com.privetix.factory.data.course.PublicCourseResult
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.CourseHttpUtil
import com.privetix.factory.net.exception.ResponseThrowable
import com.privetix.factory.sp.IdentSPUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.adapter.course.MyCourseAdapter
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwietls.view.dialog.CommunityWechatDialog
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_my_course_layout.*

class MyCourseActivity : BaseActivity<BaseContract.Presenter>() {
    // Set in onPause and cleared in onResume; while true the handler skips row updates but keeps
    // rescheduling.
    var isPause = false
    var tvEmpty:TextView? = null //空视图
    var mAdapter: MyCourseAdapter = MyCourseAdapter()
    var courseList:MutableList<BaseCourseBean> = mutableListOf()
    var isDestory = false
    // True from the moment a request subscribes until sendMessage runs; a tick seen while true is
    // not re-posted, so a failed request leaves the ticker stopped until a later non-null
    // response.
    var isStop = false
    // Holds the first entry of the response's wx list and is left unchanged when that list is null
    // or empty.
    var mWeChatBean:WechatBean?=null

    override fun onResume() {
        super.onResume()
        isPause = false
    }

    override fun onPause() {
        super.onPause()
        isPause = true
    }

    override fun onDestroy() {
        isDestory = true
        // Drops a pending tick, while the flag set above keeps the handler from posting another.
        mHandler.removeMessages(1)
        super.onDestroy()
    }

    override fun getContentLayoutId():Int {
        return R.layout.activity_my_course_layout
    }


    override fun initWidget() {
        super.initWidget()
        tv_title.text = "我的课程"
        swipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                refreshData(false)
            }
        })
        recyclerView.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        recyclerView.adapter = mAdapter

        //首次绑定数据时，显示空数据
        val empty = LayoutInflater.from(this).inflate(R.layout.lay_empty, null)
        tvEmpty = empty.findViewById(R.id.txt_empty)
        tvEmpty?.text = "数据加载中..."
        mAdapter.setEmptyView(empty)

        mAdapter.addChildClickViewIds(R.id.freeRegist)

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.freeRegist ->//免费体验课
                    showSuccessDialog()
            }
        }
    }

    override fun initData() {
        super.initData()
        refreshData(false)
    }

    // isRefresh only decides whether the spinner is switched on at subscribe; both callers pass
    // false.
    private fun refreshData(isRefresh:Boolean){
        // Page 1 of the public classes carries the user's booked courses in data.
        CourseHttpUtil.getPublicClassList(1)
                .compose(provider.bindToLifecycle())
                .subscribe(object : BaseObserver<PublicCourseResult?>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        // Halts the ticker for the duration of the request, because the next tick
                        // sees this flag and does not re-post.
                        isStop = true
                        tvEmpty?.text = "数据加载中..."
                        if (!isRefresh)
                            swipeRefreshLayout.isRefreshing = true
                    }

                    override fun onSuccess(t: PublicCourseResult?) {
                        swipeRefreshLayout.isRefreshing = false
                        if (t!=null){
                            // Only code 1 replaces the list; any other code leaves courseList as
                            // it was, though the ticker is still restarted below.
                            if (t.code==1){
                                // Cleared and refilled in place, so a null or empty data array
                                // leaves the list empty and sets the no-data text.
                                courseList.clear()
                                t.data?.let {
                                    if (it.isNotEmpty()){
                                        courseList.addAll(it)
                                    }
                                }
                                mAdapter.setList(courseList)

                                if (courseList.size==0){
                                    tvEmpty?.text = "暂时没有数据哦"
                                }
                                //赋值微信号
                                t.wx?.let {
                                   if (it.isNotEmpty()){
                                       mWeChatBean = it[0]
                                   }
                                }
                            }
                            // Restarts the ticker for any non-null response; an extra tick queued
                            // this way is collapsed by removeMessages in the handler.
                            sendMessage()
                        }else{
                            tvEmpty?.text = "数据请求失败"
                            ToastUtils.showShort("数据请求失败")
                        }
                    }

                    override fun onFail(responseThrowable: ResponseThrowable?) {
                        super.onFail(responseThrowable)
                        swipeRefreshLayout.isRefreshing = false
                            tvEmpty?.text = "数据请求失败"
                        ToastUtils.showShort("数据请求失败")
                        // With nothing loaded this overrides the failure text just set, so the
                        // empty view ends on the no-data message.
                        if (courseList.size==0){
                            tvEmpty?.text = "暂时没有数据哦"
                        }
                    }
                })
    }


    private fun showSuccessDialog() {
        val newFragment = CommunityWechatDialog()
        newFragment.setCommunityDialogListener( object:CommunityWechatDialog.onClickOpenWechat{
            override fun clickOpen() {
                CopyUtil.copyText(
                    this@MyCourseActivity,
                    IdentSPUtil.getWechatInfo()
                )
                ToastUtils.showShort("微信号已复制到粘贴板")
                openWeChat()
            }
        }, 1)
        newFragment.show(supportFragmentManager, "11")
    }

    fun openWeChat(){
        try {
            // An explicit component in the WeChat package; startActivity throws
            // ActivityNotFoundException when it is absent, which the catch turns into a toast.
            val componentName = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
            val intent = Intent()
            intent.action = Intent.ACTION_MAIN
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.component = componentName
            startActivity(intent)
        } catch (e: java.lang.Exception) {
            ToastUtils.showShort("没有安装微信")
        }
    }

    var mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                // Clearing queued ticks first keeps the rate at one tick per second even after
                // several sendMessage calls.
                removeMessages(1)

                if (courseList.isNotEmpty() && !isPause){
                    // Every position gets a partial update with the "time" payload; with 3 courses
                    // that is notifyItemChanged for 0, 1 and 2 each second.
                    for (i in 0..courseList.size-1){
                        mAdapter.notifyItemChanged(i,"time")
                    }
                }
                if (!isDestory && !isStop) {
                    sendEmptyMessageDelayed(1, 1000)
                }
            }
        }
    }

    // Clears isStop and schedules the first tick one second out, after which the handler re-posts
    // itself.
    fun sendMessage() {
        isStop = false
        mHandler.sendEmptyMessageDelayed(1, 1000)
    }
}
