/*
 * Shows one type of course watch history as a pull-to-refresh list, with an edit mode for picking
 * records and deleting them. Loads go through UserCourseViewModel.getCourseRecordPub. Their
 * results arrive on recordList, and delete results arrive on deleteRecordUI. The hosting activity
 * turns edit mode on or off through isShowDelete. Selection lives in each item's isDelete flag,
 * and deleteItemCount and isSelectAll mirror those flags for the delete button label and the
 * select-all toggle.
 */
package com.privetix.usrcenter.course

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ToastUtils
import com.privetix.base.ext.setAdapterEmpty
import com.privetix.base.ext.setAdapterEmptyNoData
import com.privetix.base.network.error.ErrorResult
import com.privetix.base.ui.fragment.BaseFragment
import com.privetix.base.view.CommonTipPop
import com.privetix.factory.rx.FoundEvent
import com.privetix.factory.rx.MAIN_TAB_COURSE
import com.privetix.usrcenter.R
import com.privetix.usrcenter.adapter.PubCourseRecordAdapter
import com.privetix.usrcenter.databinding.FragmentCenterCourseBinding
import com.privetix.usrcenter.model.CourseRecordModel
import com.privetix.usrcenter.viewmodel.UserCourseViewModel

class PubCourseRecordFragment : BaseFragment<UserCourseViewModel, FragmentCenterCourseBinding>() {
    // Kept in the arguments, so a fragment the system makes again keeps it.
    var type: Int
        get() = requireArguments().getInt("type")
        set(value) = requireArguments().putInt("type", value)
    /**
     * Page number sent with each load; pull-to-refresh and a successful delete set it back to 1.
     */
    var page = 1
    private var isSelectAll = false
    /**
     * Number of items whose isDelete is true; it is kept by hand next to the flags, and
     * setDeleteCountUI reads it.
     */
    var deleteItemCount = 0
        get() {
            return field
        }
        set(value) {
            field = value
        }
    /**
     * Written by the activity; each write passes the mode on to the adapter and the bottom bar
     * through changeUI.
     */
    var isShowDelete = false
        get() {
            return field
        }
        set(value) {
            field = value
            changeUI()
        }

    val mAdapter: PubCourseRecordAdapter by lazy {
        PubCourseRecordAdapter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_center_course
    }

    override fun initData() {
        super.initData()

    }

    override fun initView(savedInstanceState: Bundle?) {

        setAdapterUI()
        // Registers the selection icon so that taps on it reach the child click listener below.
        mAdapter.addChildClickViewIds(R.id.course_select)
        mAdapter.setOnItemClickListener { adapter, view, i ->
            val item = mAdapter.getItem(i)
            if (!TextUtils.isEmpty(item.id)) {
                // In edit mode a row tap does nothing; items are picked only through the icon.
                if (!isShowDelete) {
                    if (type == 1) {
                        ARouter.getInstance().build("/study/course/detail")
                            .withString("id", item.id)
                            .withInt("index", if (item.sort.isNullOrEmpty()) 0 else item.sort!!.toInt() - 1)
                            .withInt("from", 1)
                            .navigation()
                    } else if (type == 3) {
                        ARouter.getInstance().build("/study/course/detail")
                            .withString("id", item.id)
                            .withInt("index", 0)
                            .withInt("from", 3)
                            .navigation()
                    }

                }
            }
        }
        mAdapter.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.course_select -> {
                    addSelect(i)
                }

                else -> {

                }
            }
        }

    }

    /**
     * The first load shows the loading indicator; refreshLoadData reloads without it.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        getData(true)
    }

    override fun refreshLoadData() {
        super.refreshLoadData()
        getData(false)
    }

    fun getData(isShowLoading: Boolean) {
        mViewModel.getCourseRecordPub(
            type,
            page, isShowLoading
        )
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.recordList.observe(this, Observer {
            mViewBind.baseSwipe.isRefreshing = false
            mAdapter.setReplaceData(it, page)
            // A first page is a fresh list, so the selection count starts again at 0.
            if (page == 1) {
                deleteItemCount = 0
                setDeleteCountUI()
            }
        })
        mViewModel.deleteRecordUI.observe(this, Observer {
            // code 1 means success: reload from page 1, have the activity leave edit mode, and
            // show a short confirmation.
            if (it.code == 1) {
                page = 1
                setDeleteCountUI()
                getData(false)
                (activity as MyCourseRecordActivity).changeUI(false)
                showDeletePop()
            } else {
                // On failure the count is rebuilt from the item flags, because the delete button
                // set it to 0 before sending the request.
                deleteItemCount = mAdapter.data.count { item -> item.isDelete }
                setDeleteCountUI()
                ToastUtils.showShort(it.message)
            }
        })
    }

    fun showDeletePop() {
        context?.let {
            val pop = CommonTipPop(it, "删除成功")
            pop.showPop()
            // The popup is closed 1000 ms later, through a delayed post on this fragment's
            // recycler view.
            mViewBind.baseRecycler.postDelayed({
                pop.dismiss()
            }, 1000)
        }
    }

    override fun errorResult(errorResult: ErrorResult) {
        super.errorResult(errorResult)
        // After any request error the list shows the no-data empty view.
        setAdapterEmptyNoData(mAdapter)
    }

    private fun setAdapterUI() {
        if (type == 1) {
            // In the type 1 empty view, the button posts FoundEvent(MAIN_TAB_COURSE) under
            // "JUMP_TO_PAGE" and closes this screen.
            val emptyView = LayoutInflater.from(context).inflate(R.layout.lay_empty_course, null)
            mAdapter.setEmptyView(emptyView)
            val emptyTV = emptyView.findViewById<TextView>(R.id.txt_empty_btn)
            emptyTV.setOnClickListener {
                RxBus.getDefault()
                    .post(FoundEvent(MAIN_TAB_COURSE), "JUMP_TO_PAGE")
                activity?.finish()
            }
        } else {
            setAdapterEmpty(mAdapter, "暂无观看记录", R.mipmap.ic_common_empty)
        }
        mViewBind.baseRecycler.layoutManager = LinearLayoutManager(context)
        mViewBind.baseRecycler.adapter = mAdapter
        mViewBind.baseSwipe.setOnRefreshListener {
            page = 1
            getData(false)
        }
        mViewBind.llCourseBottom.visibility = View.GONE

    }

    fun changeUI() {
        mAdapter.isShowDeleteState = isShowDelete
        mViewBind.llCourseBottom.visibility = if (isShowDelete) View.VISIBLE else View.GONE
        if (isShowDelete) {
            // The listeners are set again each time edit mode turns on; each new listener replaces
            // the previous one.
            addBottomClick()
        }
    }


    fun addBottomClick() {
        mViewBind.tvSelectAll.setOnClickListener {
            addSelectAll()
        }
        mViewBind.tvDelete.setOnClickListener {
            if (deleteItemCount > 0) {
                val list = mutableListOf<String>()
                mAdapter.data.forEach {
                    if (it.isDelete) {
                        // Selected items are sent by their logId.
                        list.add(it.logId!!)
                    }
                }
                deleteItemCount = 0
                mViewModel.deleteCourse(list)
            }
        }
    }

    /**
     * Selects every item or clears every item, depending on isSelectAll; e.g. with 4 items all
     * selected, a tap clears them all and the count becomes 0.
     */
    private fun addSelectAll() {
        mAdapter.data.forEach {
            if (isSelectAll) {
                deleteItemCount = 0
                it.isDelete = false
            } else {
                deleteItemCount = mAdapter.data.size
                it.isDelete = true
            }

        }
        setDeleteCountUI()
        mAdapter.notifyDataSetChanged()

    }

    fun addSelect(position: Int) {
        // Flips one item's flag and moves the count one step the same way, so the count keeps
        // matching the number of flagged items.
        mAdapter.getItem(position).isDelete = !mAdapter.getItem(position).isDelete
        mAdapter.notifyItemChanged(position)
        if (mAdapter.getItem(position).isDelete) {
            deleteItemCount++;
        } else {
            deleteItemCount--;
        }
        setDeleteCountUI()
    }

    private fun setDeleteCountUI() {
        // This is true when every item is flagged, and also when the list is empty (0 == 0).
        isSelectAll = deleteItemCount == mAdapter.data.size
        if (deleteItemCount == 0) {
            mViewBind.tvDelete.text = "删除"
        } else {
            mViewBind.tvDelete.text = "删除（${deleteItemCount}）"
        }
    }

    companion object {
        /**
         * The arguments Bundle has to exist before type is set, because the type setter calls
         * requireArguments.
         */
        fun getInstance(type: Int): PubCourseRecordFragment {
            val fragment = PubCourseRecordFragment()
            fragment.arguments = Bundle()
            fragment.type = type
            return fragment

        }
    }

    /**
     * The activity calls this to decide whether edit mode may start.
     */
    fun isHaveData(): Boolean {
        if (mAdapter.data == null || mAdapter.data.isEmpty()) {
            return false
        } else {
            return true
        }
    }
}
