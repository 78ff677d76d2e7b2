/*
 * Shows one category's community articles as a paged list. The category id comes from the fragment
 * arguments. initData, pull-to-refresh and the adapter's auto load-more all call freshData.
 * freshData sets the page counter, fetches that page through CommunityHttpUtils bound to the
 * fragment lifecycle, and adds the results to dataList. The adapter displays dataList, and item
 * clicks read from it by position. Create the fragment with newInstance so that initArgs can find
 * catId.
 */
package com.privetix.lgwietls.community.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.data.community.CommunityBean
import com.privetix.factory.data.community.CommunityResult
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.CommunityHttpUtils
import com.privetix.factory.net.exception.ResponseThrowable
import com.privetix.factory.sp.IdentSPUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.adapter.community.CommunityChildAdapter
import com.privetix.lgwietls.base.BaseFragment
import com.privetix.lgwietls.community.activity.CommunityArticleActivity

import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_commnity_child_layout.*

class CommunityChildFragment:BaseFragment<BaseContract.Presenter>() {

    // newInstance stores catId under the key "catId", the same key initArgs reads; a fragment
    // built any other way keeps catId at 0.
    companion object{
        @JvmStatic
        fun newInstance(catId:Int):CommunityChildFragment{
            return CommunityChildFragment().apply {
                arguments = Bundle().apply {
                    putInt("catId",catId)
                }
            }
        }
    }

    var catId:Int = 0

    // Last requested page number: 0 until the first refresh sets it to 1, raised before each
    // load-more and lowered again when that load fails.
    var page = 0

    var adapter = CommunityChildAdapter()

    // Holds every page loaded so far; item clicks index it by adapter position, so it has to line
    // up with what the adapter shows.
    var dataList:MutableList<CommunityBean> = mutableListOf()


    override fun initArgs(bundle: Bundle?) {
        super.initArgs(bundle)
        bundle?.let {
            catId = it.getInt("catId")
        }

    }

    override fun initWidget(root: View) {
        super.initWidget(root)
        // Pull-to-refresh always starts again from page 1.
        swipeRefreshLayout.setOnRefreshListener { freshData(false) }
        initRv()
    }

    private fun initRv(){
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false)
        recyclerView.adapter = adapter
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.isAutoLoadMore = true
        // Auto load-more asks for the next page when the list end comes into view.
        adapter.loadMoreModule.setOnLoadMoreListener {
            freshData(true)
        }
        adapter.setOnItemClickListener(object : OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
              // Position is used directly as an index into dataList, so rows and dataList entries
              // must stay in the same order.
              context?.let {
                  CommunityArticleActivity.start(it,dataList[position].id)
              }
            }
        })
    }

    // Example: after pages 1 and 2, page is 2; a load-more sets it to 3, and if that fails it
    // returns to 2, so the next attempt asks for page 3 again.
    private fun freshData(loadMore:Boolean){
        if (loadMore){
            ++page
        }else{
            page = 1
            // Resets the load-more footer so an earlier end or failure state does not block paging
            // after a refresh.
            adapter.loadMoreModule.loadMoreComplete()
        }
        CommunityHttpUtils.getCommunityList(catId,page)
            .compose(provider.bindToLifecycle())
            .subscribe(object : BaseObserver<CommunityResult>(){
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // The spinner is shown only for refreshes; load-more progress appears in the
                    // adapter footer.
                    if (!loadMore){
                        swipeRefreshLayout.isRefreshing = true
                    }
                }
                override fun onSuccess(t: CommunityResult?) {
                   t?.let {result->
                       if (result.code == 1){

                           if (!loadMore){
                               //重新加载
                               swipeRefreshLayout.isRefreshing = false
                               // Clearing before page 1 is added stops the old rows from showing
                               // up twice.
                               dataList.clear()

                               //缓存微信信息
                               if (!result.wx.isNullOrEmpty()){
                                   // Only the first wx entry's title is cached, and only when it
                                   // is not empty.
                                   if (!TextUtils.isEmpty(result.wx[0].title)){
                                       IdentSPUtil.setWechatInfo(result.wx[0].title)
                                   }
                               }
                           }

                           dataList.addAll(result.data)
                           // The adapter gets the whole accumulated list each time, not just the
                           // new page.
                           adapter.setList(dataList)

                           // An empty page marks the end, so loadMoreEnd stops further auto loads.
                           if (!result.data.isNullOrEmpty()){
                               adapter.loadMoreModule.loadMoreComplete()
                           }else{
                               adapter.loadMoreModule.loadMoreEnd()
                           }
                       }else if (!loadMore){
                           swipeRefreshLayout.isRefreshing = false
                       }else{
                           --page
                           adapter.loadMoreModule.loadMoreFail()
                       }
                   }
                }

                // A request failure is handled the same way as a result code other than 1.
                override fun onFail(error: ResponseThrowable?) {
                    super.onFail(error)
                    if (!loadMore){
                        swipeRefreshLayout.isRefreshing = false
                    }else{
                        --page
                        adapter.loadMoreModule.loadMoreFail()
                    }
                }

            })
    }

    override fun initData() {
        super.initData()
        freshData(false)
    }

    override fun getContentLayoutId(): Int = R.layout.fragment_commnity_child_layout
}
