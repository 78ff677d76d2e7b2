/*
 * Shows the study home screen: one request fills a message badge, a course list, an optional
 * banner, practice stats for logged-in users and a saved community entry, and it reloads on resume
 * and on pull-to-refresh. Clicks on the shortcut views first require a login and then open the
 * matching screen. After each successful load a main-thread Handler ticks every second, asking the
 * course list to update every row with a "time" payload. Three flags steer that loop: isStop halts
 * it while a request runs, isPause skips the row updates while paused, and isDestory ends it.
 */
package com.privetix.lgwietls.activity.study

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.constant.PracticeConstant
import com.privetix.factory.data.BannerBean
import com.privetix.factory.data.IndexBean
import com.privetix.factory.data.course.PublicCourseBean
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil
import com.privetix.factory.persistence.Account
import com.privetix.lgwietls.R
import com.privetix.lgwietls.activity.login.LoginIndexActivity
import com.privetix.lgwietls.adapter.course.PublicClassAdapter
import com.privetix.lgwietls.base.BaseFragment
import com.privetix.lgwietls.course.activity.CourseDetailActivity
import com.privetix.lgwietls.helper.BannerClickHelper
import com.privetix.lgwietls.helper.BannerHelper
import com.privetix.lgwietls.my.activity.MessageActivity
import com.youth.banner.Banner

import io.reactivex.disposables.Disposable

/**
 *
 *刷题
 * */
class StudyHomeFragment : BaseFragment<BaseContract.Presenter>(), View.OnClickListener {
    /**
     * Created in dealCourse; setUI and the tick both read it, so it must exist before any load
     * result arrives.
     */
    lateinit var courseAdapter: PublicClassAdapter
    /**
     * Set only when a home response carries at least one community entry; onClick checks
     * isInitialized before using it.
     */
    lateinit var comunityData: BannerBean
    /**
     * isDestory ends the tick loop, isPause only suppresses row updates while the loop keeps
     * rescheduling, and isStop stops rescheduling until sendMessage clears it.
     */
    var isDestory = false
    var isPause = false
    var isStop = false
    override fun getContentLayoutId(): Int {
        return R.layout.fragmant_study
    }

    override fun initWidget(root: View?) {
        super.initWidget(root)
        val banner=requireView().findViewById<Banner>(R.id.homeBanner)
        // Starts hidden; the view is handed to BannerHelper only when a response has banner
        // entries.
        banner.visibility=View.GONE
        //点击事件
        setClickEvent()
        //专业报课程班
        dealCourse()

    }

    override fun onResume() {
        super.onResume()
        isPause = false
        // Skips reloading while the adapter does not exist yet, since setUI writes into it.
        if (this::courseAdapter.isInitialized) {
            getData()
        }
    }

    override fun onPause() {
        super.onPause()
        isPause = true
    }

    override fun initData() {
        super.initData()
        //获取首页数据
        getData()
        //刷新
        requireView().findViewById<SwipeRefreshLayout>(R.id.home_sw_refresh).setOnRefreshListener {

            getData()
        }
    }

    /**
     * 首页数据
     * */
    private fun getData() {
        HttpUtil.initHome().subscribe(object : BaseObserver<IndexBean>() {
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                // Stops the one-second tick while the request runs: a tick already queued still
                // fires once but does not reschedule, and only setUI restarts the loop.
                isStop = true
            }

            override fun onSuccess(t: IndexBean?){
                // Drops the result once the view is gone, because setUI uses requireView, which
                // throws without a view.
                if (view != null) t?.let { setUI(t) }
            }

            override fun onComplete() {
                super.onComplete()
                // Ends the pull-to-refresh spinner; the ?. chain skips this when the view was
                // destroyed meanwhile.
                view?.findViewById<SwipeRefreshLayout>(R.id.home_sw_refresh)?.isRefreshing = false
            }
        })


    }

    private fun setUI(it: IndexBean) {
        //设置消息提示信息
        if (it.news != 0) {
            // A count of 3 shows "3"; zero makes the badge INVISIBLE, which keeps its space in the
            // layout.
            requireView().findViewById<TextView>(R.id.home_tv_message).apply {
                visibility = View.VISIBLE
                text = it.news.toString()
            }
        } else {
            requireView().findViewById<TextView>(R.id.home_tv_message).visibility = View.INVISIBLE
        }
        courseAdapter.setList(it.pubclass)
        //banner图
        if (it.banner.size > 0) {
            dealBanner(it.banner)
        }
        //刷题数据
        if (Account.isLogin()) {
            val questionData = it.questionData
            requireView().findViewById<TextView>(R.id.home_tv_toady_num).text = questionData.todayTotal.toString()
            // A ratio of "/" leaves the current text as it is; any other value gets a percent
            // sign, so "85" becomes "85%".
            if (questionData.todayRatio != "/") {
                requireView().findViewById<TextView>(R.id.home_tv_toady_correct_rate).text = questionData.todayRatio.plus("%")
            }

            requireView().findViewById<TextView>(R.id.home_tv_total_num).text = questionData.total.toString()
            if (questionData.totalRatio != "/") {
                requireView().findViewById<TextView>(R.id.home_tv_total_correct_rate).text = questionData.totalRatio.plus("%")
            }
        }
        //保存交流群信息
        if(it.community.size>0){
            // Only the first community entry is kept; an empty list leaves any earlier value in
            // place. The tick is restarted right after this.
            comunityData=it.community[0]
        }
        //发送信息
        sendMessage()
    }


    /**
     * 设置点击事件
     * */
    private fun setClickEvent() {
        requireView().findViewById<LinearLayout>(R.id.llDaKa).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.llHomeReading).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.llHomeSpeaking).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.llHomeWriting).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.llHomeListen).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rlMsg).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.home_ll_search).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivHomeAddGroup).setOnClickListener(this)
    }


    /**
     * 报课程班
     * */
    private fun dealCourse() {
        courseAdapter = PublicClassAdapter()
        requireView().findViewById<RecyclerView>(R.id.rvHomeRecycler).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = courseAdapter
        }
        // Only the freeRegist view inside each row reacts to clicks, opening the course detail for
        // that row's id with 0 as the second argument.
        courseAdapter.addChildClickViewIds(R.id.freeRegist)
        //子控件点击事件
        courseAdapter.setOnItemChildClickListener( object :OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                // Casts the clicked row, so every row is expected to hold a PublicCourseBean.
                val data = adapter.data[i] as PublicCourseBean
                context?.let { CourseDetailActivity.start(it, data.id, 0) }
            }

        } )
    }

    /**
     * 处理banner轮播图
     * */
    private fun dealBanner(data: MutableList<BannerBean>) {
        activity?.let { BannerHelper.dealBanner(it, requireView().findViewById(R.id.homeBanner), data) }
    }


    override fun onClick(v: View?) {
        // Every click first needs a logged-in account; otherwise judgeAccountLoginState has
        // already opened the login screen and nothing else happens.
        if (judgeAccountLoginState()) {
            activity?.let {
                when (v?.id) {
                    R.id.rlMsg -> {
                        show(it, MessageActivity::class.java)
                        // Opening the messages screen hides the badge at once; the next load shows
                        // it again if news is still non-zero.
                        requireView().findViewById<TextView>(R.id.home_tv_message).visibility = View.INVISIBLE
                    }
                    R.id.llDaKa -> show(it, SignActivity::class.java)
                    R.id.llHomeReading -> PracticeListActivity.show(it, "剑雅阅读", PracticeConstant.PRACTICE_TYPE_READING)
                    R.id.llHomeSpeaking -> PracticeListActivity.show(it, "剑雅口语", PracticeConstant.PRACTICE_TYPE_SPEAKING)
                    R.id.llHomeWriting -> PracticeListActivity.show(it, "剑雅写作", PracticeConstant.PRACTICE_TYPE_WRITING)
                    R.id.llHomeListen -> PracticeListActivity.show(it, "剑雅听力", PracticeConstant.PRACTICE_TYPE_LISTEN)
                    R.id.home_ll_search -> show(it, SearchActivity::class.java)
                    R.id.ivHomeAddGroup->{
                        //交流群信息可能尚未加载
                        if (this::comunityData.isInitialized) {
                            // Tapping the group icon before a load that brought community data
                            // does nothing.
                            BannerClickHelper.dealBanner(it,comunityData)
                        }
                    }
                }
            }
        }
    }

    /**
     * 判断账户登录状态
     * */
    private fun judgeAccountLoginState(): Boolean {
        if (Account.isLogin()) {
            return true
        }
        // The login screen opens only while a context is attached; false is returned either way.
        context?.let { LoginIndexActivity.start(it, 1) }
        return false
    }

    var mHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    // sendMessage can queue a second message 1 while one is pending; dropping the
                    // rest here keeps a single one-second chain instead of two.
                    removeMessages(1)//移除当前msg，避免排队
                    // While paused the loop still reschedules but touches no rows, so updates
                    // continue once isPause is cleared in onResume.
                    if (courseAdapter.data != null && courseAdapter.data.isNotEmpty() && !isPause) {
                        //如果data不为空，遍历所有条目刷新
                        for (i in 0..(courseAdapter.data.size - 1)) {
                            // With 3 rows this notifies positions 0, 1 and 2, passing "time" as a
                            // payload so the adapter can update only part of each row.
                            courseAdapter.notifyItemChanged(i, "time")
                        }
                    }
                    // Either flag ends the chain; isStop is cleared again by sendMessage.
                    if (!isDestory && !isStop) {
                        sendEmptyMessageDelayed(1, 1000)
                    }
                }

                else -> {
                }
            }


        }
    }

    fun sendMessage() {
        // Clearing isStop first lets the tick posted here keep rescheduling itself.
        isStop = false
        mHandler.sendEmptyMessageDelayed(1, 1000)
    }

    override fun onDestroy() {
        // Setting the flag and removing queued ticks together ensure no tick is handled or
        // rescheduled after destruction.
        isDestory = true
        mHandler.removeMessages(1)
        super.onDestroy()
    }
}
