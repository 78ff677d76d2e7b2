/*
 * Shows a pull-to-refresh list of questions for one catId and type, using QuestionViewModel for
 * data and PracticeListAdapter for rows. Both values live in the fragment arguments, so a fragment
 * that the system makes again through the no-argument constructor gets them back. A load starts
 * from initData, from pull-to-refresh or from refreshLoadData. Each result from liveData replaces
 * the whole list and stops the spinner, and errorResult also stops the spinner.
 */
package com.privetix.mvvm.app.practice

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.privetix.base.network.error.ErrorResult
import com.privetix.base.ui.fragment.BaseFragment
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.databinding.FragmentCommonListBinding
import com.privetix.mvvm.app.practice.viewmodel.QuestionViewModel

class PracticeListFragment() :
    BaseFragment<QuestionViewModel, FragmentCommonListBinding>() {
    // Kept in the arguments, so a fragment the system makes again keeps them.
    var catId: String
        get() = requireArguments().getString("catId", "")
        set(value) = requireArguments().putString("catId", value)
    var type: Int
        get() = requireArguments().getInt("type")
        set(value) = requireArguments().putInt("type", value)

    /**
     * The Bundle must be set first, because the setters call requireArguments(), which throws
     * while arguments is null.
     */
    constructor(catId: String, type: Int) : this() {
        arguments = Bundle()
        this.catId = catId
        this.type = type
    }

    /**
     * Built on first use, once the arguments hold type.
     */
    val mAdapter: PracticeListAdapter by lazy {
        PracticeListAdapter(type)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_common_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.recyclerView.layoutManager = LinearLayoutManager(context)
        mViewBind.recyclerView.adapter = mAdapter
        mViewBind.swipeLayout.setOnRefreshListener {
            initData()
        }
    }

    override fun refreshLoadData() {
        super.refreshLoadData()
        initData()
    }
    override fun initData() {
        super.initData()
        mViewModel.getData(type, catId)
    }

    override fun createObserver() {
        super.createObserver()
        // The fragment is the lifecycle owner here. setList replaces the current rows, so a
        // refresh shows fresh data and does not append to the old rows.
        mViewModel.liveData.observe(this) {
            mViewBind.swipeLayout.isRefreshing = false
            mAdapter.setList(it)
        }
    }

    /**
     * Without this line, a failed load would leave the refresh spinner running, because liveData
     * never emits to clear it.
     */
    override fun errorResult(errorResult: ErrorResult) {
        super.errorResult(errorResult)
        mViewBind.swipeLayout.isRefreshing = false
    }


}
