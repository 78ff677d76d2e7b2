/*
 * Shows a model essay. The launcher puts one string under "title"; initArgs reads it back, and
 * initWidget renders it in a CommonWebView, so the "title" extra holds the essay content. The
 * toolbar always shows a fixed heading.
 */
package com.privetix.lgwietls.activity.study.write

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import com.privetix.common.factory.presenter.BaseContract
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwietls.view.question.CommonWebView

class ModelEssayActivity : BaseActivity<BaseContract.Presenter>() {
    companion object {
        @JvmStatic
        fun show(context: Context, title: String) {
            context.startActivity(Intent(context, ModelEssayActivity::class.java).apply {
                putExtra("title", title)
            })
        }
    }

    var title = ""

    override fun initArgs(extras: Bundle?): Boolean {
        // The string template turns a missing extra or a null bundle into the text "null" instead
        // of an empty string.
        title = "${extras?.getString("title")}"
        return super.initArgs(extras)
    }

    override fun initToolbar() {
        super.initToolbar()
        tv_title.text = "范文"
    }

    override fun initWidget() {
        super.initWidget()

        findViewById<CommonWebView>(R.id.model_web_view).setText(title)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_model_essay
    }
}
