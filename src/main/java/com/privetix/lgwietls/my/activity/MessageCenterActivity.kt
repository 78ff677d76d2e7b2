package com.privetix.lgwietls.my.activity

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.base.BaseResult
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.activity.common.BaiduActivity
import com.privetix.lgwietls.base.BaseActivity

/**
 * 消息中心（路由 /app/activity/homeMessage）：the unread count of likes on my spoken answers, which
 * opens their list (/app/activity/homeMessage/like), "一键已读" that clears it, and the customer
 * service entry of the old message screen.
 */
class MessageCenterActivity : BaseActivity<BaseContract.Presenter>() {

    private lateinit var likeCountTv: TextView

    override fun getContentLayoutId(): Int = R.layout.activity_message_center

    override fun initToolbar() {
        super.initToolbar()
        tv_title.text = "消息中心"
        tv_right.text = "一键已读"
    }

    override fun initWidget() {
        super.initWidget()
        likeCountTv = findViewById(R.id.likeCountTv)
        findViewById<View>(R.id.likeMessageLL).setOnClickListener {
            ARouter.getInstance().build("/app/activity/homeMessage/like").navigation()
        }
        findViewById<View>(R.id.serviceLL).setOnClickListener {
            BaiduActivity.start(this)
        }
    }

    /**
     * The count is read again each time the screen shows, so it follows what was read on the like
     * list.
     */
    override fun onResume() {
        super.onResume()
        getMessageCount()
    }

    private fun getMessageCount() {
        HttpUtil.getMessageInfo().subscribe(object : BaseObserver<BaseResult<Int>>() {
            override fun onSuccess(t: BaseResult<Int>?) {
                if (t?.code == 1) {
                    showCount(t.data ?: 0)
                }
            }
        })
    }

    /**
     * No badge for 0; more than 99 shows "99+".
     */
    private fun showCount(count: Int) {
        likeCountTv.visibility = if (count > 0) View.VISIBLE else View.GONE
        likeCountTv.text = if (count > 99) "99+" else count.toString()
    }

    override fun rightClick() {
        super.rightClick()
        HttpUtil.readMessageAll().subscribe(object : BaseObserver<BaseResult<Any>>() {
            override fun onSuccess(t: BaseResult<Any>?) {
                if (t?.code == 1) {
                    showCount(0)
                }
            }
        })
    }
}
