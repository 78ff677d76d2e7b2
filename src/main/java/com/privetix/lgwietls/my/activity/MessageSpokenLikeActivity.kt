/*
 * Shows the current user's like messages in a vertical RecyclerView. initData fetches them with
 * HttpUtil.getLikeMessageInfo and puts the result into the adapter. Tapping a row opens the
 * spoken-topic practice route through ARouter. The right toolbar button calls
 * HttpUtil.readMessageAll, and its success handler leaves the list as it is.
 */
package com.privetix.lgwietls.my.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.person.MessageResult
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwietls.my.adapter.MessageSpokenLikeAdapter

class MessageSpokenLikeActivity : BaseActivity<BaseContract.Presenter>() {


    /**
     * Lazy, so the click handler set in initWidget and the network callback in initData use the
     * same adapter instance.
     */
    private val mAdapter by lazy { MessageSpokenLikeAdapter() }

    private lateinit var recyclerView: RecyclerView

    override fun initToolbar() {
        super.initToolbar()
        tv_title.text="点赞详情"
        tv_right.text="一键已读"
    }

    override fun initWidget() {
        super.initWidget()
        recyclerView = findViewById(R.id.layout_recycler)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val messageResult=mAdapter.data[position]
            // The item's contentId and name go to the route as "id" and "title", and "index" is
            // 1-based: the row at position 0 is sent as index 1.
            ARouter.getInstance().build("/study/practice/spoken/topic/practice").withString("id",messageResult.contentId).withString("title",messageResult.name).withInt("index",position+1).navigation()
        }
    }
    override fun rightClick() {
        super.rightClick()
        HttpUtil.readMessageAll().subscribe(object : BaseObserver<BaseResult<Any>>(){
            override fun onSuccess(t: BaseResult<Any>) {

            }
        })
    }

    override fun initData() {
        super.initData()
        HttpUtil.getLikeMessageInfo().subscribe(object :BaseObserver<BaseResult<List<MessageResult>>>() {
            override fun onSuccess(t: BaseResult<List<MessageResult>>?) {
                // If the response itself is null, t?.data is null and that null goes to setList.
                mAdapter.setList(t?.data)
            }
        })
    }

    override fun getContentLayoutId(): Int {
        return R.layout.layout_recycler
    }
}
