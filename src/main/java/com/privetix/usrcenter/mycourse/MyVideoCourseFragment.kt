/*
 * Shows a paged list of the user's courses for one CourseType, with buttons to join a live lesson
 * or play a recorded one. Data flows through VideoCourseViewModel: initData registers this
 * fragment as its view and requests a page, and the view model answers through showData,
 * showLoadMoreComplete or showLoadMoreEnd. The page counter is shared by the requests and
 * showData, which replaces the list on page 1 and appends on later pages. A pull-to-refresh resets
 * to page 1 and turns loading more back on, while a load-more request raises the page first.
 */
package com.privetix.usrcenter.mycourse

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.privetix.base.ui.fragment.BaseFragment
import com.privetix.common.utils.JsonUtil
import com.privetix.common.utils.LGWToastUtils
import com.privetix.factory.persistence.Account
import com.privetix.tencentlive.ui.LiveRoomActivity
import com.privetix.usrcenter.R
import com.privetix.usrcenter.databinding.FragmentRecyclerBinding
import com.privetix.usrcenter.model.CourseModel
import com.privetix.usrcenter.mycourse.adpter.VideoCourseAdapter
import com.privetix.usrcenter.viewmodel.VideoCourseViewModel

class MyVideoCourseFragment() :
    BaseFragment<VideoCourseViewModel, FragmentRecyclerBinding>(),
    VideoCourseViewModel.VideoCourseView {
    // Kept in the arguments, so a fragment the system makes again keeps it.
    var courseType: CourseType
        get() = requireArguments().getSerializable("courseType") as CourseType
        set(value) = requireArguments().putSerializable("courseType", value)

    /**
     * The bundle must exist before courseType is set, because the setter writes into
     * requireArguments().
     */
    constructor(courseType: CourseType) : this() {
        arguments = Bundle()
        this.courseType = courseType
    }

    private var page = 1
    override fun getLayoutId(): Int {
        return R.layout.fragment_recycler
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mViewBind.recyclerView.adapter = mAdapter
        mAdapter.loadMoreModule.isAutoLoadMore = false
        mViewBind.refreshLayout.setOnRefreshListener {
            // Turned back on because showLoadMoreEnd switches it off once the last page is
            // reached.
            mAdapter.loadMoreModule.isEnableLoadMore = true
            page = 1
            getData()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            page++
            getData()
        }
        mAdapter.addChildClickViewIds(R.id.course_live, R.id.course_video)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.course_live -> {
                    // A null livesdkid makes the tap do nothing, and an empty id shows a "not
                    // started" toast; otherwise the room is joined with the item's occonsignee as
                    // the display name and the classroom and clientKey read inside the run block.
                    mAdapter.getItem(position).livesdkid?.run {
                        if (TextUtils.isEmpty(livesdkid)) {
                            LGWToastUtils.showShort("直播未开始")
                            return@setOnItemChildClickListener
                        }
                        LiveRoomActivity.launcherLiveActivity(
                            requireContext(),
                            Account.getUser().username,
                            mAdapter.getItem(position).occonsignee,
                            classroom,
                            clientKey
                        )
                    }
                }
                R.id.course_video -> {
                    // The item's video field is turned into a JSON string with Gson so it can
                    // travel as a string extra, together with the content name and id.
                    ARouter.getInstance().build("/user/center/myCoursePlay")
                        .withString(
                            "sdk",
                            JsonUtil.GsonString(mAdapter.getItem(position).video)
                        )
                        .withString("title", mAdapter.getItem(position).contentName)
                        .withString("id", mAdapter.getItem(position).contentId)
                        .navigation()
                }
            }
        }
    }

    /**
     * Registering as the view comes before the first request, so its result has a receiver.
     */
    override fun initData() {
        super.initData()
        mViewModel.view = this
        getData()
    }

    private fun getData() {
        // courseType is read from the arguments on each call.
        mViewModel.getMyCourse(courseType, page)
    }

    private val mAdapter: VideoCourseAdapter by lazy { VideoCourseAdapter() }

    /**
     * Called when no pages remain; with loading more off, no further page++ requests happen until
     * a refresh turns it back on.
     */
    override fun showLoadMoreEnd() {
        mAdapter.loadMoreModule.isEnableLoadMore = false
        mAdapter.loadMoreModule.loadMoreEnd(true)
    }

    override fun showLoadMoreComplete() {
        mAdapter.loadMoreModule.loadMoreComplete()
    }

    /**
     * For example, after a refresh page is 1 and the list is replaced; after two load-more
     * requests page is 3 and the new rows are appended.
     */
    override fun showData(data: List<CourseModel>) {
        mViewBind.refreshLayout.isRefreshing = false
        if (page == 1) {
            mAdapter.setNewInstance(data.toMutableList())
        } else {
            mAdapter.addData(data)
        }
    }
}
