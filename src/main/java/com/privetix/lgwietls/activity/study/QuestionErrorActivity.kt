/*
 * Lets the user report an error on a piece of content: show() packs a title, a type and a content
 * id into the intent, the lazy fields read them back, and the toolbar's right button sends the
 * typed text through HttpUtil.uploadQuestionError and closes the screen when the call succeeds.
 */
package com.privetix.lgwietls.activity.study

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.LGWToastUtils
import com.privetix.factory.net.HttpUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity
import kotlinx.android.synthetic.main.activity_question_error.*

class QuestionErrorActivity : BaseActivity<BaseContract.Presenter>() {
    // Each extra is read on first use; the !! throws if the activity was started without the title
    // or contentId extra, both of which show() always supplies.
    val titleText: String by lazy { intent.getStringExtra("title")!! }
    val type: Int by lazy { intent.getIntExtra("type", 0) }
    val contentId: String by lazy { intent.getStringExtra("contentId")!! }

    override fun initToolbar() {
        super.initToolbar()
        tv_title.text = "报错"
        tv_right.text = "提交"
        tv_right.setTextColor(resources.getColor(R.color.font_purple))
    }

    override fun rightClick() {
        super.rightClick()
        // Only empty input is refused, so text made only of spaces still reaches the server.
        if (TextUtils.isEmpty(etInput.text.toString())) {
            LGWToastUtils.showShort("不能提交空内容哦")
            return
        }

        // On success the server's message is shown and the screen closes; on failure only the
        // error message is shown and the typed text stays for another try.
        HttpUtil.uploadQuestionError(type, contentId, etInput.text.toString())
                .subscribe({ t ->
                    LGWToastUtils.showShort(t?.message)
                    finish()
                }, { e ->
                    LGWToastUtils.showShort(e.message)
                })
    }

    override fun initWidget() {
        super.initWidget()
        tvContentTitle.text = titleText
    }

    override fun getContentLayoutId(): Int = R.layout.activity_question_error

    companion object {
        @JvmStatic
        fun show(context: Context, title: String, type: Int, contentId: String) {
            val intent = Intent(context, QuestionErrorActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("type", type)
            intent.putExtra("contentId", contentId)
            context.startActivity(intent)
        }
    }

}
