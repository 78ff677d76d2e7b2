package com.privetix.mvvm.app.practice

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.privetix.base.network.error.ErrorResult
import com.privetix.base.ui.fragment.BaseFragment
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.databinding.FragmentCommonListBinding
import com.privetix.mvvm.app.practice.viewmodel.QuestionViewModel

/**
 * Shows one category's question list, fetched with the type and catId passed to the constructor.
 */
class PracticeListFragment(var catId: String, var type: Int) :
    BaseFragment<QuestionViewModel, FragmentCommonListBinding>() {

    private  var mCatId = "";
    private var mType = 0;

    init {
        this.mCatId = catId
        this.mType = type
    }

    /**
     * Built on first use, so it sees mType after init has copied type into it.
     */
    val mAdapter: PracticeListAdapter by lazy {
        PracticeListAdapter(mType)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_common_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.recyclerView.layoutManager = LinearLayoutManager(context)
        mViewBind.recyclerView.adapter = mAdapter
        // Pull-to-refresh reruns the same fetch. The spinner stops when data arrives or
        // errorResult runs.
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
        mViewModel.liveData.observe(this) {
            // Every delivery stops the spinner and replaces the whole list.
            mViewBind.swipeLayout.isRefreshing = false
            mAdapter.setList(it)
        }
    }

    override fun errorResult(errorResult: ErrorResult) {
        super.errorResult(errorResult)
        mViewBind.swipeLayout.isRefreshing = false
    }


}
