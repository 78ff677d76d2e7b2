/*
 * Shows one community article, fetched by the id passed through start, with up to three related
 * articles listed below it, and lets the user share it. The id is read in initBefore, initData
 * sends the request, and a successful reply (code 1) fills the header and the list. The loaded
 * article is kept in comBean, and the share button does nothing until it is set. Tapping a related
 * item opens another instance of this same screen for that item's id.
 */
package com.privetix.lgwietls.community.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.share.ShareBean
import com.privetix.common.share.SharePop
import com.privetix.common.utils.LGWToastUtils
import com.privetix.factory.data.community.CommunityArticleResult
import com.privetix.factory.data.community.CommunityBean
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.CommunityHttpUtils
import com.privetix.factory.net.exception.ResponseThrowable
import com.privetix.lgwietls.R
import com.privetix.lgwietls.adapter.community.CommunityChildAdapter
import com.privetix.lgwietls.base.BaseActivity
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_comm_article_layout.*

/**
 * 文章详情
 */
class CommunityArticleActivity :BaseActivity<BaseContract.Presenter>(),View.OnClickListener {

    companion object {
        /**
         * Passes the article id as the "id" extra, which initBefore reads back into the id field.
         */
        fun start(c: Context, id: String) {
            val intent = Intent(c, CommunityArticleActivity::class.java)
            intent.putExtra("id", id)
            c.startActivity(intent)
        }
    }
    // Set only after a successful load with non-null data; while it is null, tapping share has no
    // effect.
    var comBean:CommunityBean ?= null

    var id:String = ""

    override fun initBefore() {
        super.initBefore()
        id = intent.getStringExtra("id").toString()
    }

    override fun initData() {
        super.initData()
        getArticleData()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_comm_article_layout
    }


    var adapter:CommunityChildAdapter = CommunityChildAdapter()

    var dataList:MutableList<CommunityBean> = mutableListOf()


    override fun initWidget() {
        super.initWidget()

        tv_title.text = "详情"
        initRv()

        setRightBtnIcon(R.mipmap.ic_share)
        ivRight.setOnClickListener(this)
    }

    private   fun initRv(){
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            val id = dataList[position].id
            // Opens a new copy of this activity for the tapped related article, leaving the
            // current one on the back stack.
            start(this,id)
        }
    }


    private fun getArticleData(){
        // No request is made when id is empty, so the header and list stay blank.
        if(!TextUtils.isEmpty(id)){
            // bindToLifecycle ties the subscription to this activity's lifecycle, so the callbacks
            // stop once it is torn down.
            CommunityHttpUtils.getCommArticle(id).compose(provider.bindToLifecycle())
                .subscribe(object :BaseObserver<CommunityArticleResult>(){
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        showLoading()
                    }
                    override fun onSuccess(t: CommunityArticleResult?) {
                        hideLoading()
                        // A null body or any code other than 1 is dropped silently once the
                        // loading indicator is hidden.
                        if(t!=null && t.code ==1){
                            setArticleData(t)
                        }
                    }

                    override fun onFail(responseThrowable: ResponseThrowable?) {
                        super.onFail(responseThrowable)
                        LGWToastUtils.showShort(responseThrowable?.localizedMessage.toString())
                        hideLoading()
                    }

                })
        }

    }

    private fun setArticleData(result:CommunityArticleResult){
        setTopData(result.data)
        val list = result.list
        setRvData(list)
    }

    private fun setRvData(list: List<CommunityBean>) {
        // An empty or null list leaves whatever the list already showed. Otherwise at most the
        // first three items are kept, so five related articles show items 0 to 2.
        if (!list.isNullOrEmpty()){
            dataList.clear()
            if(list.size>3){
                dataList.addAll(list.subList(0,3))
            } else {
                dataList.addAll(list)
            }
            adapter.setList(dataList)
        }
    }

    private fun setTopData(data: CommunityBean?) {
        data?.let {
            articleTitle.text = it.title
            articleDes.text = it.createTime +"  |  "+ it.viewCount+"阅读"
            webview.setText(it.alternatives)
            comBean = it
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.ivRight->{
                // the article has not been loaded yet
                val article = comBean ?: return
                val pop = SharePop(this)
                val bean = ShareBean()
                // The link is built from the screen's id rather than from comBean, with share type
                // 2, the article title, and its catName as the description.
                bean.shareUrl = "https://ielts.example/news-detail/${id}.html"
                bean.shareType = 2
                bean.title = article.title
                bean.description = article.catName
                pop.setData(bean)
                pop.showPop()
            }
        }
    }
}
