/*
 * Shows one writing question and starts the answer editor for it. The launcher passes an id and a
 * title. initWidget fetches the question by id, copies its identifiers and saved answer into
 * answerParams, and renders the parent article, description and optional image as HTML. Only after
 * that does it wire the two buttons. One button opens the model essay with the sub-question
 * description. The other starts WriteActivity for a result, and onActivityResult swaps in the
 * returned params so the next edit starts from the saved text.
 */
package com.privetix.lgwietls.activity.study.write

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.data.practice.AnswerParams
import com.privetix.factory.data.practice.WriteQuestionBean
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwietls.view.question.CommonWebView

class WriteQuestionActivity : BaseActivity<BaseContract.Presenter>() {
    var id = ""
    var title = ""
    override fun initArgs(extras: Bundle?): Boolean {
        extras?.let {
            // The string template turns a missing extra into the literal text "null", which is
            // then sent as the question id or shown as the title.
            id = "${it.getString("id")}"
            title = "${it.getString("title")}"
        }
        return super.initArgs(extras)
    }

    override fun initToolbar() {
        super.initToolbar()
        tv_title.text = title
    }

    /**
     * A fresh instance is made in initWidget before the request. Click handlers read this field at
     * click time, so they see the copy replaced in onActivityResult.
     */
    lateinit var answerParams: AnswerParams

    override fun initWidget() {
        super.initWidget()
        answerParams = AnswerParams()
        HttpUtil.getWriteQuestion(id).subscribe(object : BaseObserver<WriteQuestionBean>() {
            override fun onSuccess(t: WriteQuestionBean?) {
                t?.let {
                    answerParams.resultid = it.resultid
                    answerParams.newid = it.newid
                    // The category, test id and pid come from the sub-question (son); resultid and
                    // newid come from the top-level result.
                    answerParams.fid = it.son.catId
                    answerParams.testid = it.son.id
                    answerParams.pid = it.son.pid
                    answerParams.answer = it.son.userAnswer
                    var article = ""
                    // The HTML is built in order: the article block, then the bold description,
                    // then an image tag only when the parent image path is non-empty.
                    article = "<div style=\"font-size: 14px; color: #383838;\">${it.parent.article}</div>"
                    article = "${article}<b style=\"font-size: 14px; color: #383838;\"> ${it.parent.description}</b></br>"
                    if (!TextUtils.isEmpty(it.parent.image)) {
                        article = "${article}<img src=\"https://cdn.example${it.parent.image}\" />"
                    }

                    findViewById<CommonWebView>(R.id.question_webview).setText(article)
                    // Both listeners are set only inside a successful, non-null response, so taps
                    // before the question loads do nothing.
                    findViewById<TextView>(R.id.tvSeeModelEssay).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(p0: View?) {
                            ModelEssayActivity.show(this@WriteQuestionActivity, it.son.description)
                        }
                    })
                    findViewById<TextView>(R.id.tvGoWrite).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(p0: View?) {
                            // Request code 1002 links this launch to the check in
                            // onActivityResult.
                            startActivityForResult(Intent(this@WriteQuestionActivity, WriteActivity::class.java).apply {
                                putExtra("data", answerParams)
                            }, 1002)
                        }
                    })
                }
            }
        })
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_practice_write_question
    }

    companion object {
        @JvmStatic
        fun show(context: Context, title: String, s: String) {
            context.startActivity(Intent(context, WriteQuestionActivity::class.java).apply {
                putExtra("title", title)
                putExtra("id", s)
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other outcome, such as the editor closing on empty text, leaves the current
        // answerParams unchanged.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            answerParams = data?.getSerializableExtra("data") as AnswerParams
        }
    }
}
