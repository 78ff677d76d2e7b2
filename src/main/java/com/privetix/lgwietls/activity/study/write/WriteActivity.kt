/*
 * Edits and saves the answer to a writing question. initArgs takes a serialized AnswerParams from
 * the extras. initWidget wires a live word counter and a timer label, then pre-fills any saved
 * answer. Pressing back goes through saveAnswer. It uploads non-empty text and returns the updated
 * AnswerParams to the caller as the activity result, while empty text just closes the screen.
 */
package com.privetix.lgwietls.activity.study.write

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.rx.RxHelper
import com.privetix.common.utils.TimeUtil
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.practice.AnswerParams
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity

class WriteActivity : BaseActivity<BaseContract.Presenter>() {
    /**
     * Callers must pass an AnswerParams under "data", because initWidget and saveAnswer read this
     * field without a check.
     */
    lateinit var data: AnswerParams
    override fun initArgs(extras: Bundle?): Boolean {
        extras?.let {
            data = it.getSerializable("data") as AnswerParams
        }
        return super.initArgs(extras)
    }

    override fun initToolbar() {
        super.initToolbar()
        tv_title.text = "我的答案"
    }

    @SuppressLint("CheckResult")
    override fun initWidget() {
        super.initWidget()

        findViewById<EditText>(R.id.et_input).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    findViewById<TextView>(R.id.tvWriteCountNum).text = "Word Count：${countWords(it.toString())}"
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // Bound to the activity lifecycle so the subscription ends with the screen; each emitted
        // value is shown as text formatted by TimeUtil.getHM.
        RxHelper.countDown().compose(provider.bindToLifecycle()).subscribe({
            findViewById<TextView>(R.id.tvWriteCountTime).text = "｜   Time：${TimeUtil.getHM(it.toInt())}"
        }, {})


        // This runs after the watcher is attached, so pre-filling a saved answer also fires
        // afterTextChanged and shows its word count straight away.
        if (!TextUtils.isEmpty(data.answer)) {
            findViewById<EditText>(R.id.et_input).setText(data.answer)
        }

    }

    /**
     * A split on whitespace runs leaves empty strings when the text starts or ends with
     * whitespace, hence the filter. For example, "  hi there " splits to ["", "hi", "there", ""]
     * and counts 2, and "" counts 0.
     */
    fun countWords(inputString: String): Int {
        // 使用空白字符分割字符串
        val words = inputString.split(Regex("\\s+"))
        var wordCount = 0
        for (i in words) {
            if (i != "") wordCount++
        }
        return wordCount
    }


    override fun getContentLayoutId(): Int {
        return R.layout.activity_practice_write
    }


    // Saves the answer before leaving instead of closing right away
    override fun onBackPressed() {

        // super is not called, so the screen closes only through the finish calls in saveAnswer.
        saveAnswer()
    }

    private fun saveAnswer() {
        if (!TextUtils.isEmpty(findViewById<EditText>(R.id.et_input).text.toString())) {
            showLoading("正在保存答案")
            // The text is written into the shared params before the request, so both the upload
            // and the result extra carry it.
            data.answer = findViewById<EditText>(R.id.et_input).text.toString()
            HttpUtil.saveWriteAnswer(data).subscribe(object : BaseObserver<BaseResult<Any>>() {
                override fun onSuccess(t: BaseResult<Any>?) {
                    // WriteQuestionActivity matches this under request code 1002 and replaces its
                    // own AnswerParams with this copy.
                    setResult(Activity.RESULT_OK, Intent().apply { putExtra("data", data) })
                    finish()
                }

                override fun onComplete() {
                    super.onComplete()
                    hideLoading()
                }
            })
        } else {
            // No setResult here, so the caller gets the default RESULT_CANCELED and keeps its
            // previous params.
            finish()
        }
    }

}
