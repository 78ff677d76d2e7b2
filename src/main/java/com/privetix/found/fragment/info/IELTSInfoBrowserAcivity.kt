/*
 * Shows one IELTS news article fetched by id. initData hides the scroll view and asks the view
 * model for the detail, and the observer fills the header fields and web content only when the
 * response code is 1. The scroll view is shown, and the recommendation list bound, only after the
 * web view reports that its page has finished loading. Tapping a recommendation routes to the same
 * detail path with that item's id and the current type. Sharing and the back-press duration report
 * both read the latest observed response, so they depend on the request having returned.
 */
package com.privetix.found.fragment.info

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.privetix.base.ui.activity.BaseActivity
import com.privetix.common.common.widget.viewinterface.WebViewLoadListener
import com.privetix.common.helper.AppHelper
import com.privetix.common.share.ShareBean
import com.privetix.common.share.SharePop
import com.privetix.common.utils.glide.GlideUtil
import com.privetix.found.R
import com.privetix.found.adapter.IeltsAdapter
import com.privetix.found.bean.IeltsInfoModel
import com.privetix.found.databinding.ActivityIeltsInfoBrowserBinding
import com.privetix.found.initTitle
import com.privetix.found.mobIeltsInfoBrowserDuration
import com.privetix.found.mobIeltsInfoDetailLoad
import com.privetix.found.viewmodel.FoundViewModel

/**
 * 雅思资讯详情
 */
class IELTSInfoBrowserAcivity :
    BaseActivity<FoundViewModel, ActivityIeltsInfoBrowserBinding>() {
    /**
     * Filled by the autowired injector from the "id" extra and left empty when none was passed;
     * initData sends it unchanged.
     */
    @JvmField
    var id = ""

    val mAdapter by lazy { IeltsAdapter() }

    /**
     * Only passed on, into the load report and into the route for recommended items, so a chain of
     * recommendations keeps the same type.
     */
    @JvmField
    var type = 0

    var startBrowserTime = 0

    override fun getLayoutId(): Int = R.layout.activity_ielts_info_browser

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(mViewBind.includeTitle.titleToolbar, "资讯详情", R.mipmap.ic_share) {
            showSharePop()
        }
        startBrowserTime = System.currentTimeMillis().toInt()
        mViewBind.btnAddWechat.setOnClickListener { AppHelper.goToMiniProgramConsult(this) }
    }

    override fun initData() {
        // INVISIBLE keeps the layout space while the content stays hidden until the web page
        // reports it has loaded.
        mViewBind.contentScrollview.visibility = View.INVISIBLE
        mViewModel.getIeltsInfoDetail(id)
    }

    override fun createObserver() {
        mViewModel.infoDetailData.observe(this) {
            // Runs before the code check, so even a failed response scrolls the content back to
            // the top.
            mViewBind.contentScrollview.scrollTo(0, 0);
            // 仅在请求成功时刷新界面
            if (it.code == 1) {
                dealUI(it.data, it.recommend)
            }
        }
    }

    private fun dealUI(
        data: IeltsInfoModel,
        recommend: List<IeltsInfoModel>
    ) {
        mobIeltsInfoDetailLoad(data.name,type)
        GlideUtil.loadCircleImage(mViewBind.contentEditorHead, data.image)
        mViewBind.contentTitle.text = data.name
        mViewBind.contentEditor.text = "${data.author}  发表于 ${data.createTime}"
        mViewBind.contentViewCount.text = data.viewCount
        mViewBind.contentWeb.setImageText(data.content)
        mViewBind.includeSub
            .findViewById<TextView>(R.id.item_sub_title).text = "相关推荐"
        // The recommendation list is bound only inside this callback; if it never fires, the
        // content stays invisible and the list stays empty.
        mViewBind.contentWeb.loadListener = object : WebViewLoadListener {
            override fun onPageLoadFinish() {
                mViewBind.contentScrollview.visibility = View.VISIBLE
                dealRecommend(recommend)
            }
        }
    }

    private fun dealRecommend(data: List<IeltsInfoModel>) {
        mViewBind.contentRecommend.layoutManager = LinearLayoutManager(this)
        mViewBind.contentRecommend.adapter = mAdapter
        mAdapter.setList(data)
        // The item comes from mAdapter, not from the lambda's adapter parameter.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance()
                .build("/found/info/detail")
                .withString("id", mAdapter.getItem(position).id)
                .withInt("type", type)
                .navigation()
        }
    }

    override fun onBackPressed() {
        val value = mViewModel.infoDetailData.value
        // cate is 1-based into getTitles, so "2" picks index 1, "干货分享"; values outside "1" to "4"
        // fall outside the list, and nothing is reported if no data has arrived.
        value?.data?.cate?.let {
            mobIeltsInfoBrowserDuration(getTitles()[it.toInt() - 1],(System.currentTimeMillis().toInt()  - startBrowserTime).toLong() / 1000 * 60)
        }
        // Calls finish() directly instead of the default back handling.
        finish()
    }


    /**
     * A new list is built on each call, and its order is the mapping that cate relies on.
     */
    private fun getTitles(): List<String> {
        return mutableListOf(
            "最新资讯",
            "干货分享",
            "考位资讯",
            "申友头条",
        )
    }

    fun showSharePop() {
        val pop = SharePop(this)
        val shareMiniBean = ShareBean()
        shareMiniBean.shareType = 2
        // This is null if the detail has not loaded yet.
        shareMiniBean.title = mViewModel.infoDetailData.value?.data?.name
        shareMiniBean.shareUrl = "https://www.news-share.example/cn/news/share-detail?id=${id}"
        pop.setData(shareMiniBean)
        pop.showPop()
    }
}
