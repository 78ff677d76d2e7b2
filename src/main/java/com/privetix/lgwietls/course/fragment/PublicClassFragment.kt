/*
 * A fragment that lists public courses in a paged list, with the user's enrolled courses in a
 * separate list above it. refreshData asks CourseHttpUtil for one page, and its observer fills
 * contentList and toptList, records the trial course id and the WeChat info, and hands the lists
 * to the two adapters. While requests are idle, mHandler ticks once a second and asks every row of
 * both lists to rebind with the "time" payload. onSubscribe pauses that loop with isStop, and
 * sendMessage restarts it. Pull-to-refresh, load-more and four RxBus events all lead back into
 * refreshData.
 */
package com.privetix.lgwietls.course.fragment

import android.content.ComponentName
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.CopyUtil
import com.privetix.common.utils.MeasureUtil
import com.privetix.factory.data.WechatBean
import com.privetix.factory.data.course.PublicCourseBean
import com.privetix.factory.data.course.PublicCourseResult
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.CourseHttpUtil
import com.privetix.factory.net.exception.ResponseThrowable
import com.privetix.factory.persistence.Account
import com.privetix.factory.sp.IdentSPUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.activity.login.FillInfoActivity
import com.privetix.lgwietls.adapter.course.PublicClassAdapter
import com.privetix.lgwietls.adapter.course.PublicMyClassAdapter
import com.privetix.lgwietls.base.BaseFragment
import com.privetix.lgwietls.view.dialog.SignUpSuccessDialog

import io.reactivex.disposables.Disposable

class PublicClassFragment : BaseFragment<BaseContract.Presenter>() {

    /**
     * isStop is set by onSubscribe and cleared by sendMessage, and the handler stops rescheduling
     * while it is true. isDestory ends the loop for good. isPause only skips the row updates; the
     * loop keeps running.
     */
    var isStop = false
    var isDestory = false
    var isPause = false

    /**
     * Holds whether the last successful response had status 0. When true, tapping a course's
     * register button also opens FillInfoActivity.
     */
    var isShowInfoPage = false

    /**
     * 微信号信息
     */
    var mWeChatBean: WechatBean?=null

    var contentAdapter: PublicClassAdapter = PublicClassAdapter()

    var topAdapter: PublicMyClassAdapter = PublicMyClassAdapter()

    /**
     * Pages are added to this list in order. Only a refresh (page 1) clears it, so the adapter
     * always shows every page loaded so far.
     */
    var contentList: MutableList<PublicCourseBean> = mutableListOf()
    /**
     * 公开课中的已报名
     */
    var toptList: MutableList<PublicCourseBean> = mutableListOf()

     /**
      * Page number, starting at 1. Load-more raises it before the request, and a failed load-more
      * lowers it again. For example, page 3 goes to 4 for the request and back to 3 if the request
      * fails, so the next attempt asks for page 4 again.
      */
     var page = 1

    /**
     *  免费体验课id
     */
    var tryCourse = ""

    /**
     * Every listener here is looked up through requireView(), so this must run after the
     * fragment's view exists.
     */
    override fun initWidget(root: View?) {
        super.initWidget(root)
        requireView().findViewById<SwipeRefreshLayout>(R.id.publicClassSR).setOnRefreshListener(object :
            SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                refreshData(false)
            }
        })

        initContentRv()
        initTopRv()


        requireView().findViewById<TextView>(R.id.goSignUpTv).setOnClickListener {
            // tryCourse stays empty until a response carries a contentId, so taps before that do
            // nothing.
            if (!TextUtils.isEmpty(tryCourse)) {
                ARouter.getInstance().build("/study/course/detail")
                    .withString("id", tryCourse)
                    .navigation()
            }
        }
    }



    /**
     * 已报名课程
     */
    fun initTopRv() {
        val topRv = requireView().findViewById<RecyclerView>(R.id.publicClassTopRv)
        topRv.isNestedScrollingEnabled = true
        topRv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        topRv.adapter = topAdapter
        // With no item animator, the once-a-second notifyItemChanged calls update rows without
        // running change animations.
        topRv.itemAnimator = null
        topAdapter.addChildClickViewIds(R.id.goToClassTv)
        // Every tap on goToClassTv opens the same dialog, whatever the row; position is not used.
        topAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.goToClassTv) {
                showSuccessDialog()
            }
        }
    }

    /**
     * The WeChat title from the latest response is copied if there is one. Otherwise the title
     * last saved in IdentSPUtil is used, so the dialog still works before any response has arrived
     * in this fragment.
     */
    private fun showSuccessDialog(){
        val dialog = SignUpSuccessDialog(object : SignUpSuccessDialog.AddTeacherListener{
            override fun goAddTeacher() {
                if (mWeChatBean!=null){
                    CopyUtil.copyText(context,mWeChatBean!!.title)
                } else{

                    CopyUtil.copyText(context,IdentSPUtil.getWechatInfo())
                }
                ToastUtils.showShort("微信号已复制到粘贴板")
                openWeChat()
            }
        })
        dialog.show(childFragmentManager,"1")
    }

    /**
     * Starts the launcher activity of the com.tencent.mm package directly. If it cannot be
     * started, for example when startActivity throws ActivityNotFoundException, the catch shows a
     * toast instead.
     */
    fun openWeChat() {
        try {
            val intent = Intent()
            //启动微信
            val componentName = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
            intent.action = Intent.ACTION_MAIN
            //设置启动的分类
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            //设置Componet
            intent.component = componentName
            startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.showShort("没有安装微信")
        }
    }

    fun initContentRv() {
        val contentRv = requireView().findViewById<RecyclerView>(R.id.publicClassContentRv)
        contentRv.isNestedScrollingEnabled = false
        contentRv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        contentRv.adapter = contentAdapter
        contentRv.itemAnimator = null

        contentAdapter.loadMoreModule.isEnableLoadMore = true
        // With auto load-more on, the adapter calls onLoadMore by itself near the end of the list,
        // which requests the next page.
        contentAdapter.loadMoreModule.isAutoLoadMore = true
        contentAdapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                refreshData(true)
            }
        })

        contentAdapter.addChildClickViewIds(R.id.freeRegist)
        contentAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.freeRegist) {
                // position indexes contentList directly. This works because the adapter's list is
                // always set from contentList.
                val id = contentList[position].id
                ARouter.getInstance().build("/study/course/detail")
                    .withString("id", id)
                    .navigation()
                // The course detail route is opened first, then FillInfoActivity is started after
                // it. The refresh then loads a new status, which decides whether the next tap asks
                // for the info page again.
                if (isShowInfoPage){
                    context?.let {
                        FillInfoActivity.start(it)
                    }
                    refreshData(false)
                }
            }
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_public_class_layout
    }

    /**
     * Loads the first page, then subscribes to four event tags that each reload from page 1.
     * LOGIN_OUT reloads only when Account reports no login. All four subscriptions are removed in
     * onDestroy.
     */
    override fun initData() {
        super.initData()
        refreshData(false)

        RxBus.getDefault().subscribe(this,"LOGIN_OUT",object : RxBus.Callback<Boolean>() {
            override fun onEvent(t: Boolean?) {
                if (!Account.isLogin()) {
                    refreshData(false)
                }
            }
        })

        RxBus.getDefault().subscribe(this,"LOGIN_SUCCESSFULL",object : RxBus.Callback<Boolean>() {
            override fun onEvent(t: Boolean?) {
                refreshData(false)
            }
        })
        RxBus.getDefault().subscribe(this,"NOTIFY_JUMP_STATE",object : RxBus.Callback<Boolean>() {
            override fun onEvent(t: Boolean?) {
                refreshData(false)
            }
        })

        RxBus.getDefault().subscribe(this,"NOTIFY_COURSE_INDEX",object : RxBus.Callback<Boolean>() {
            override fun onEvent(t: Boolean?) {
                refreshData(false)
            }
        })

    }

    /**
     * Clears isStop before queuing, since onSubscribe sets it to stop the loop while a request is
     * running. Each finished or failed request calls this again.
     */
    fun sendMessage(){
        isStop=false
        // Queues the first tick of the loop one second from now.
        mHandler.sendEmptyMessageDelayed(1,1000)
    }

    /**
     * Runs on the main looper. Each tick sends a partial update with payload "time" to every row
     * of both lists. For example, 5 course rows and 2 enrolled rows give 7 notifyItemChanged calls
     * per second. The next tick is then queued only if the fragment is not destroyed and no
     * request is running.
     */
    var mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                // sendMessage can queue a tick while another is still pending. Removing the
                // pending what=1 messages here keeps a single chain of ticks, so the loop never
                // runs twice per second.
                removeMessages(1)
                if (contentList.isNotEmpty()&& !isPause) {
                    for (i in 0..contentList.size-1) {
                        contentAdapter.notifyItemChanged(i,"time")
                    }
                }
                if (toptList.isNotEmpty()&& !isPause) {
                    for (i in 0..toptList.size-1) {
                        topAdapter.notifyItemChanged(i,"time")
                    }
                }
                if (!isDestory&&!isStop) {
                    sendEmptyMessageDelayed(1, 1000)
                }
            }
        }
    }

    /**
     * Replaces the enrolled list with data. With more than 2 items the list gets a fixed height of
     * 240dp and scrolls inside itself; with 2 or fewer it wraps its content. With 0 items the card
     * is hidden and the empty view is shown.
     */
    fun setTopData(data:List<PublicCourseBean>){
        toptList.clear()
        if (data.isNotEmpty()){
            toptList.addAll(data)
        }
        topAdapter.setList(toptList)
        if (toptList.size>2){
            requireView().findViewById<RecyclerView>(R.id.publicClassTopRv).layoutParams=requireView().findViewById<RecyclerView>(R.id.publicClassTopRv).layoutParams.apply {
                height=MeasureUtil.dp2px(context, 240f)
            }
        } else{
            requireView().findViewById<RecyclerView>(R.id.publicClassTopRv).layoutParams=requireView().findViewById<RecyclerView>(R.id.publicClassTopRv).layoutParams.apply {
                height= RelativeLayout.LayoutParams.WRAP_CONTENT
            }
        }
        if (toptList.isEmpty()){
            requireView().findViewById<View>(R.id.myCourseCardView).visibility=View.GONE
            requireView().findViewById<RelativeLayout>(R.id.emptyMyCourseView).visibility=View.VISIBLE
        } else{
            requireView().findViewById<View>(R.id.myCourseCardView).visibility=View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.emptyMyCourseView).visibility=View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        isPause=true
    }

    override fun onResume() {
        super.onResume()
        isPause=false
    }



    /**
     * 加载数据
     */
    private fun refreshData(loadMore: Boolean) {
        Log.e("公开课加载", "refreshData: $loadMore")
        if (loadMore) {
            page += 1
        } else {
            page = 1
            contentAdapter.loadMoreModule.loadMoreComplete()
        }

        CourseHttpUtil.getPublicClassList(page)
            .compose(provider.bindToLifecycle())
            .subscribe(object : BaseObserver<PublicCourseResult>() {
                override fun onSubscribe(d: Disposable) {
                    // Only a refresh shows the spinner; a load-more relies on the adapter's
                    // footer.
                    if (!loadMore) {
                        requireView().findViewById<SwipeRefreshLayout>(R.id.publicClassSR).isRefreshing = true
                    }
                    // Stops the countdown loop until this request's data is in place. It restarts
                    // once the request succeeds or fails.
                    isStop=true
                }

                override fun onSuccess(t: PublicCourseResult?) {
                    // Responses without code 1 leave the lists and flags as they are, but end the
                    // loading state and restart the countdown loop.
                    if (t != null && t.code == 1) {
                        if (!loadMore) {
                            requireView().findViewById<SwipeRefreshLayout>(R.id.publicClassSR).isRefreshing = false
                            contentList.clear()
                            /**
                             * 试听课id
                             */
                            if (!TextUtils.isEmpty(t.contentId)){
                                tryCourse=t.contentId
                            }

                            if (!t.wx.isNullOrEmpty() &&!TextUtils.isEmpty(t.wx[0].title)){
                                IdentSPUtil.setWechatInfo(t.wx[0].title)
                            }

                            setTopData(t.data)
                        }


                        // A refresh has just cleared contentList, so this line replaces the list
                        // on page 1 and appends on later pages. An empty page calls loadMoreEnd,
                        // which stops further load-more calls until a refresh resets it.
                        contentList.addAll(t.pubClass)
                        contentAdapter.setList(contentList)
                        if (!t.pubClass.isNullOrEmpty()) {
                            contentAdapter.loadMoreModule.loadMoreComplete()
                        } else {
                            contentAdapter.loadMoreModule.loadMoreEnd(false)
                        }
                        sendMessage()

                        // This runs on every successful page, load-more included. The first wx
                        // entry becomes the source that the dialog copies.
                        if (!t.wx.isNullOrEmpty()){
                            mWeChatBean= t.wx[0]
                            IdentSPUtil.setWechatInfo(t.wx[0].title)
                        }

                        isShowInfoPage = t.status==0

                    } else {
                        loadFailed()
                    }
                }


                override fun onFail(responseThrowable: ResponseThrowable?) {
                    super.onFail(responseThrowable)
                    Log.e("onFail", "onFail: ${responseThrowable?.localizedMessage}")
                    loadFailed()
                }

                // A refresh stops its spinner; a load-more gives its page back and shows the fail
                // state. Either way the countdown loop starts again.
                private fun loadFailed() {
                    if (!loadMore) {
                        requireView().findViewById<SwipeRefreshLayout>(R.id.publicClassSR).isRefreshing = false
                    } else {
                        page -= 1
                        contentAdapter.loadMoreModule.loadMoreFail()
                    }
                    sendMessage()
                }
            })
    }

    override fun onDestroy() {
        // The flag is set and the pending tick removed before the view goes away, so no queued
        // tick rebinds rows after destruction. The RxBus subscriptions are removed in the same
        // place.
        isDestory=true
        mHandler.removeMessages(1)
        RxBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
