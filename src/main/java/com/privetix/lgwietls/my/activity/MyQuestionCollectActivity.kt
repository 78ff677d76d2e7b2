/*
 * Shows the user's collected questions as a paged, pull-to-refresh list and opens the matching
 * practice screen when one is tapped. initWidget sets up the list and the two filter buttons, then
 * calls refresh, which starts again at page 1, while scrolling to the end calls loadMore for the
 * next page. Both go through loadData, whose reply is merged by update and setReplaceData. The
 * first reply that carries data also fills the two filter pops through dealSource. Picking a
 * filter stores it and calls refresh again, so the list restarts at page 1.
 */
package com.privetix.lgwietls.my.activity

import android.view.LayoutInflater
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.base.BaseResult
import com.privetix.factory.constant.PracticeConstant
import com.privetix.factory.data.person.MyWrongData
import com.privetix.factory.data.person.ScoreBean
import com.privetix.factory.data.person.WrongBean
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.activity.study.listen.ListenActivity
import com.privetix.lgwietls.activity.study.spoken.SpokenActivity
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwietls.kaoya.adapter.MyQuestionCollectAdapter
import com.privetix.lgwietls.my.pop.QuesCategroyPop

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_my_wrong.*

/**
 * 题目收藏
 */
class MyQuestionCollectActivity : BaseActivity<BaseContract.Presenter>() {
    // Set once dealSource has run, so the filter pops are filled from the first successful reply
    // only and are not rebuilt on later pages or refreshes.
    var isAddData = false
    // Text view inside the adapter's empty view. It is only assigned when initRv inflates that
    // view, and it is reused for the loading, empty and error messages.
    var tvEmpty: TextView? = null
    // Current page, 1-based once refresh runs. loadMore advances it before requesting, and onError
    // steps it back.
    private var page = 0
    // Used to detect the last page: a page with fewer items than this ends load-more.
    var pageSize = 15
    // Question type filter sent with each request, changed from the type pop.
    private var typeid = 0
    private var catId = 0
    private var isFirst = true
    val wrongAdapter by lazy { MyQuestionCollectAdapter() }
    val questionTypePop by lazy {
        QuesCategroyPop(this)
    }
    val questionSourcePop by lazy {
        QuesCategroyPop(this)
    }

    override fun initToolbar() {
        super.initToolbar()
        tv_title.text="题目收藏"
    }

    override fun getContentLayoutId(): Int = R.layout.activity_my_wrong

    override fun initWidget() {
        super.initWidget()
        initRv()
        dealAction();
        refresh()
    }

    private fun initRv() {
        contentRecycler.layoutManager = LinearLayoutManager(this)
        contentRecycler.setHasFixedSize(true)

        // The empty view only shows while the adapter holds no items, so its text also serves as
        // the loading and error message.
        if (!wrongAdapter.hasEmptyView()) {
            val emptyView = LayoutInflater.from(this).inflate(R.layout.lay_empty, null)
            tvEmpty = emptyView.findViewById(R.id.txt_empty)
            tvEmpty?.setText("数据加载中...")
            wrongAdapter.setEmptyView(emptyView)
        }
        contentRecycler.adapter = wrongAdapter
        // Fires when the list is scrolled to the end and requests the next page.
        wrongAdapter.loadMoreModule?.setOnLoadMoreListener { loadMore() }
        swipeRefreshLayout.setOnRefreshListener { refresh() }
        wrongAdapter.setOnItemClickListener { _, _, position ->
            val item = wrongAdapter.getItem(position)
            // The item's typeid picks the practice screen, and a value matching none of the four
            // constants makes the tap do nothing. Reading passes the item's catId as id, while the
            // other three pass pid.
            when (item.typeid.toInt()) {
                PracticeConstant.PRACTICE_TYPE_READING -> ARouter.getInstance().build("/app/practice/read")
                    .withString("title", item.name).withString("id", item.catId).withInt("type", 3)
                    .navigation()
                PracticeConstant.PRACTICE_TYPE_LISTEN -> ListenActivity.show(this, item.name, item.pid,3)
                PracticeConstant.PRACTICE_TYPE_SPEAKING -> SpokenActivity.show(this, item.name, item.pid,1)
                PracticeConstant.PRACTICE_TYPE_WRITING -> ARouter.getInstance().build("/study/practice/write")
                    .withString("title", item.name).withString("id", item.pid).withInt("type", 3)
                    .navigation()
            }



        }
    }


    private fun refresh() {
        // Resetting to 1 makes setReplaceData replace the list instead of appending to it.
        page = 1
        if (!swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = true
        }
        loadData(page, true)
    }

    private fun loadMore() {
        // Pre-increment so the request is for the next page. If it fails, onError undoes this.
        loadData(++page, false)
    }

    private fun loadData(pageIndex: Int, isRefresh: Boolean) {
        if (isRefresh) {
            swipeRefreshLayout?.isRefreshing = true
        }

        // The request is tied to the activity lifecycle through the provider, runs on the IO
        // scheduler and delivers its result on the main thread, where the views are changed.
        HttpUtil.myCollectQuestion(typeid, pageIndex).compose(provider.bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResult<MyWrongData>>() {
                override fun onSuccess(t: BaseResult<MyWrongData>?) {
                    isFirst = false
                    // A null result or null data leaves the list and the refresh spinner as they
                    // are.
                    t?.data?.let {
                        update(it.data, pageIndex)
                        if (!isAddData) {
                            dealSource(it);
                        }
                    }
                }



                override fun onError(e: Throwable) {
                    super.onError(e)
                    swipeRefreshLayout?.isRefreshing = false
                    // Only a failed load-more rolls the page back, so the next scroll retries the
                    // same page. A failed refresh keeps page at 1.
                    if (!isRefresh) {
                        page--
                        wrongAdapter.loadMoreModule.loadMoreFail()
                    }
                    // The error text appears in the empty view, so it is seen only while the list
                    // has no items.
                    tvEmpty!!.text = "${e.message}\n下拉刷新重试"
                }

            })
    }

    fun dealSubject() {
        val list: MutableList<ScoreBean> = java.util.ArrayList()
        // This first entry is preselected and, unlike the others, carries no practice type.
        list.add(ScoreBean("全部", true))
        list.add(ScoreBean("听力", PracticeConstant.PRACTICE_TYPE_LISTEN,false))
        list.add(ScoreBean("阅读", PracticeConstant.PRACTICE_TYPE_READING,false))
        list.add(ScoreBean("口语", PracticeConstant.PRACTICE_TYPE_SPEAKING,false))
        list.add(ScoreBean("写作", PracticeConstant.PRACTICE_TYPE_WRITING,false))
        questionTypePop.setDataSource(list)
        questionTypePop.setShowOrDismissListener(object : QuesCategroyPop.OnSheetShowOrDismissListener {
            override fun onShow() {
                tyQuestionType.isSelected=true
            }

            override fun onDismiss() {
                tyQuestionType.isSelected=false
            }

        })

        // Choosing an entry shows its label on the button, takes its type as the new typeid and
        // reloads from page 1.
        questionTypePop.setClickAnswerListener { selectAnswerBean ->
            tyQuestionType.text = selectAnswerBean.score
            typeid = selectAnswerBean.type
            refresh()
        }
    }

    // Fills both filter pops. It is called from the first successful reply, which supplies the
    // source categories.
    fun dealSource(wrongData: MyWrongData) {
        dealSubject()
        isAddData = true
        val list: MutableList<ScoreBean> = java.util.ArrayList()
        // category is a nested collection, and every inner item becomes one flat entry with its id
        // as the entry type.
        for (bean in wrongData.category) {
            bean.forEach {
                list.add(ScoreBean(it.name,it.id.toInt(),false))
            }

        }

        questionSourcePop.setDataSource(list)
        questionSourcePop.setShowOrDismissListener(object : QuesCategroyPop.OnSheetShowOrDismissListener {
            override fun onShow() {
                tyQuestionSource.isSelected=true
            }

            override fun onDismiss() {
                tyQuestionSource.isSelected=false
            }

        })

        // Picking a source shows its label and stores its id in catId before reloading from page
        // 1.
        questionSourcePop.setClickAnswerListener { selectAnswerBean ->
            tyQuestionSource.text = selectAnswerBean.score
            catId = selectAnswerBean.type
            refresh()
        }
    }


    private fun update(ts: List<WrongBean>?, pageIndex: Int) {
        swipeRefreshLayout?.isRefreshing = false
        ts?.let {
            setReplaceData(it, pageIndex)
        }
        // Set after every reply so that, once loading ends, an empty list shows this text instead
        // of the loading message.
        tvEmpty?.text = "空空如也"
    }

    /**
     * 替换成最新的数据
     */
    fun setReplaceData(data: List<WrongBean>, pageIndex: Int) {
        wrongAdapter.loadMoreModule.isEnableLoadMore = true
        // Page 1 replaces the whole list, and later pages are appended.
        if (pageIndex == 1) {
            wrongAdapter.setList(data)
        } else {
            data.let { wrongAdapter.addData(it) }
        }
        // With pageSize 15, a page of 15 items keeps load-more open so the next page can be
        // requested, while a page of 7 ends it. A last page of exactly 15 items costs one more
        // request, and that shorter reply ends it.
        if (data.size < pageSize) {
            wrongAdapter.loadMoreModule.loadMoreEnd()
        } else {
            wrongAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    private  fun dealAction(){
        // Each button opens its own pop anchored to itself. Both pops stay empty until dealSource
        // has filled them.
        tyQuestionType.setOnClickListener {
            questionTypePop.showPop(tyQuestionType)
        }
        tyQuestionSource.setOnClickListener {
            questionSourcePop.showPop(tyQuestionSource)
        }
    }

}
