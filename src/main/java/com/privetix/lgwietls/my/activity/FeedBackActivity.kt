/*
 * Collects free-text feedback and posts it through PersonHttpUtil, in one of two layouts picked by
 * the type extra. Type 1 moves the submit action to the title bar's right button and hides the
 * in-page button. Any other value, including the -1 left by the plain start, keeps the in-page
 * button. Both routes end in subComment, which closes the screen only when the server answers with
 * code 1.
 */
package com.privetix.lgwietls.my.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.LGWToastUtils
import com.privetix.factory.base.BaseResult
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.PersonHttpUtil
import com.privetix.factory.net.exception.ResponseThrowable
import com.privetix.factory.persistence.Account
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity

/**
 * @ClassName FeedBackActivity
 * @Description 意见反馈 以及题目反馈/备考计划中反馈
 */
class FeedBackActivity : BaseActivity<BaseContract.Presenter>() {

    /**
     * Stays -1 when the screen is started without a type, which selects the general feedback
     * layout.
     */
    var type = -1

    override fun initBefore() {
        super.initBefore()
        type = intent.getIntExtra("type", -1)
    }

    override fun initWidget() {
        super.initWidget()
        if (type == 1) {
            tv_title.text = "反馈"
            tv_right.text = "提交"
            tv_right.setTextColor(resources.getColor(R.color.purple_784bcc))
            tv_right.visibility = View.VISIBLE
            findViewById<TextView>(R.id.commitTv).visibility = View.GONE
            findViewById<EditText>(R.id.contentEt).hint = "请输入反馈描述"
        } else {
            tv_title.text = "意见反馈"
        }
        // Registered in both layouts, even though the button is hidden in type 1.
        findViewById<TextView>(R.id.commitTv).setOnClickListener {
            subComment()
        }
    }

    fun subComment() {
        // Login is checked first because the request sends the logged-in user's phone.
        if (Account.isLogin()) {
            // Trimmed so that input made only of spaces counts as empty.
            val content = findViewById<EditText>(R.id.contentEt).text.trim().toString()
            if (content.isEmpty()) {
                LGWToastUtils.showShort("请输入要反馈的内容")
                return
            }
            showLoading()
            // The third argument is sent as an empty string. Loading is hidden in both the success
            // and the failure callback.
            PersonHttpUtil.proposal(content, Account.getUser().phone, "").subscribe(object : BaseObserver<BaseResult<Any>>() {
                override fun onSuccess(t: BaseResult<Any>?) {
                    hideLoading()
                    LGWToastUtils.showShort(t?.message)
                    // The server message is shown whatever the result, but only code 1 finishes
                    // the activity; otherwise the typed text stays for another try.
                    if (t?.code == 1) {
                        finish()
                    }
                }

                override fun onFail(responseThrowable: ResponseThrowable?) {
                    super.onFail(responseThrowable)
                    hideLoading()
                    LGWToastUtils.showShort(responseThrowable?.localizedMessage.toString())
                }
            })
        } else {
            LGWToastUtils.showShort("请先登录")
        }
    }

    override fun rightClick() {
        super.rightClick()
        subComment()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_feed_back_layout
    }

    companion object {

        fun start(c: Context) {
            c.startActivity(Intent(c, FeedBackActivity::class.java))
        }


        fun start(c: Context, type: Int) {
            val intent = Intent(c, FeedBackActivity::class.java)
            intent.putExtra("type", type)
            c.startActivity(intent)
        }


    }
}
