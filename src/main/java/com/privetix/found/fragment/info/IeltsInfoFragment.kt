/*
 * Shows a paged list of items of one type, taken from FoundViewModel. Pull-to-refresh resets
 * `page` to 1 and load-more increments it, and both call getIeltsInfoData with `page` and `mType`.
 * Results come back through the infoData observer, which hands the list and the current page to
 * the adapter. Errors stop the refresh spinner. Tapping an item routes to the detail page with the
 * item id and this fragment's type.
 */
package com.privetix.found.fragment.info

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.privetix.base.ext.setAdapterEmpty
import com.privetix.base.ext.setAdapterEmptyNoData
import com.privetix.base.network.error.ErrorResult
import com.privetix.base.ui.fragment.BaseFragment
import com.privetix.found.R
import com.privetix.found.adapter.IeltsAdapter
import com.privetix.found.databinding.FragmentFoundBaseListBinding
import com.privetix.found.mobIeltsInfoClickItem
import com.privetix.found.viewmodel.FoundViewModel

class IeltsInfoFragment : BaseFragment<FoundViewModel, FragmentFoundBaseListBinding>() {

    /**
     * Shared by the request methods, the observer and errorResult, so it must still hold the
     * requested page when the response or error arrives.
     */
    var page = 1
    // Kept in the arguments, so a fragment the system makes again keeps its type.
    var mType: Int
        get() = requireArguments().getInt("type", 1)
        set(value) = requireArguments().putInt("type", value)
    val mAdapter by lazy { IeltsAdapter() }

    override fun getLayoutId(): Int = R.layout.fragment_found_base_list

    override fun initView(savedInstanceState: Bundle?) {
        setAdapterEmpty(mAdapter)

        mAdapter.loadMoreModule!!.setOnLoadMoreListener { loadMore() }
        // Load-more is switched off while the first page does not fill the screen.
        mAdapter.loadMoreModule!!.isEnableLoadMoreIfNotFullPage = false

        mViewBind.recyclerView.layoutManager = LinearLayoutManager(context)
        mViewBind.recyclerView.adapter = mAdapter
        mViewBind.swipeLayout.setOnRefreshListener {
            loadData()
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            mobIeltsInfoClickItem()
            ARouter.getInstance().build("/found/info/detail")
                .withString("id", mAdapter.getItem(position).id)
                .withInt("type", mType)
                .navigation()
        }
    }

    override fun lazyLoadData() {
        loadData()
    }

    private fun loadMore() {
        page++
        mViewModel.getIeltsInfoData(page, mType)
    }

    private fun loadData() {
        page = 1
        mViewModel.getIeltsInfoData(page, mType)
    }

    override fun createObserver() {
        super.createObserver()

        mViewModel.infoData.observe(this) { list ->
            mViewBind.swipeLayout.isRefreshing = false
            // `page` is read when the data arrives, so a refresh (page 1) and a load-more (page 2
            // or more) reach setReplaceData with different page numbers.
            mAdapter.setReplaceData(list, page)
            setAdapterEmptyNoData(mAdapter)
        }
    }

    override fun errorResult(errorResult: ErrorResult) {
        super.errorResult(errorResult)
        mViewBind.swipeLayout.isRefreshing = false
        // A failed next-page request gives its page back, so the next load-more asks for it again.
        if (page > 1) {
            page--
            mAdapter.loadMoreModule.loadMoreFail()
        }
    }

    companion object {
        fun getInstance(type: Int): IeltsInfoFragment {
            val fragment = IeltsInfoFragment()
            // The arguments Bundle has to exist before `mType` is set, because its setter writes
            // through requireArguments(), which throws when there are no arguments.
            fragment.arguments = Bundle()
            fragment.mType = type
            return fragment
        }
    }
}
