/*
 * Lets the user type or edit the text for one section of an exam memory and hands it back in one
 * of two ways. For types 1 to 3 the screen is opened for a result through the first show helper,
 * and saving returns the text in the "content" extra with RESULT_OK. For type 4 the second show
 * helper supplies an article id. In that mode, focusing the editor starts a running timer, and
 * saving stops it and passes the id, the text and the elapsed seconds to the presenter, whose
 * subSuccess callback closes the screen. The save button is enabled only while the editor holds
 * text.
 */
package com.privetix.lgwietls.kaoya.exammemories.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.TimeUtils
import com.privetix.common.rx.RxHelper
import com.privetix.common.utils.LGWToastUtils
import com.privetix.common.utils.StringUtil
import com.privetix.factory.data.kaoya.ExamSpokeTagModel
import com.privetix.factory.mvp.exammemories.AddExamMemoriesContrat
import com.privetix.factory.mvp.exammemories.AddExamMemoriesPresenter
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity
import io.reactivex.disposables.Disposable

class ExamMemoriesWriteTextActivity : BaseActivity<AddExamMemoriesContrat.Presenter>(), AddExamMemoriesContrat.View {

    override fun initPresenter(): AddExamMemoriesContrat.Presenter {
        return AddExamMemoriesPresenter(this)
    }

    /**
     * type selects the mode: 1, 2 and 3 set the listening, reading and speaking titles, and 4
     * switches to the timed writing mode; any other value leaves the title unset.
     */
    private var type = 1
    private var littleTitle = ""
    private var inputText = ""
    private var partPosition = 0
    private var id = 0
    private var timeDisposable: Disposable? = null
    /**
     * Accumulated writing time in seconds; it is multiplied by 1000 before millis2String formats
     * it, and it is sent as is to the presenter on save.
     */
    private var countTime = 0L

    /**
     * Reads the launch extras before the widgets are built, so initWidget sees them; a missing int
     * extra keeps the field's default value.
     */
    override fun initBefore() {
        super.initBefore()
        type = intent.getIntExtra("type", type)
        partPosition = intent.getIntExtra("partPosition", partPosition)
        littleTitle = StringUtil.stringIsEmpty(intent.getStringExtra("littleTitle"), littleTitle)
        inputText = StringUtil.stringIsEmpty(intent.getStringExtra("inputText"), inputText)
        id = intent.getIntExtra("id", id)
    }

    override fun initWidget() {
        super.initWidget()

        findViewById<TextView>(R.id.tv_little_title).text = littleTitle
        findViewById<EditText>(R.id.et_text).setText(inputText)
        when (type) {
            1 -> setTitle(R.string.listen_memories)
            2 -> setTitle(R.string.read_memories)
            3 -> setTitle(R.string.speak_memories)
            4 -> {
                // id 0 is the default when no id extra was passed, so type 4 without an article id
                // shows an error toast and finishes.
                if (id == 0) {
                    LGWToastUtils.showShort("数据错误，请重试")
                    finish()
                }
                setTitle(R.string.write)
                findViewById<TextView>(R.id.tv_little_title).setTextColor(ContextCompat.getColor(this, R.color.font_dark_light))
                findViewById<TextView>(R.id.tv_little_title).text = "Time：00:00"
                findViewById<EditText>(R.id.et_text).hint = "点击开始写作"
                // The timer starts only when the editor gains focus and no timer is running.
                // baseTime captures the total so far, so a restarted stream continues from it:
                // with countTime 90 and an emission of 5, countTime becomes 95 and the label reads
                // 01:35.
                findViewById<EditText>(R.id.et_text).setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus && (timeDisposable == null || timeDisposable!!.isDisposed)) {
                        val baseTime = countTime
                        timeDisposable = RxHelper.time()
                                .subscribe {
                                    countTime = baseTime + it
                                    findViewById<TextView>(R.id.tv_little_title).text = "Time：${TimeUtils.millis2String(countTime * 1000, "mm:ss")}"
                                }
                    }
                }
            }
        }

        findViewById<EditText>(R.id.et_text).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Enabled and selected state follow each edit, so the button shows whether there
                // is anything to save.
                findViewById<TextView>(R.id.tv_save).isEnabled = s.isNotEmpty()
                findViewById<TextView>(R.id.tv_save).isSelected = s.isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            if (type == 4) {
                if (findViewById<EditText>(R.id.et_text).text.isEmpty()) {
                    LGWToastUtils.showShort("请输入内容")
                    return@setOnClickListener
                }
                // Stopping the timer and clearing focus before submitting freezes countTime at the
                // value that is sent.
                timeDisposable?.dispose()
                findViewById<EditText>(R.id.et_text).clearFocus()
                mPresenter.subUserArticle(id, findViewById<EditText>(R.id.et_text).text.toString(), countTime)
            } else {
                if (findViewById<EditText>(R.id.et_text).text.isEmpty()) {
                    LGWToastUtils.showShort("请输入内容")
                    return@setOnClickListener
                }
                // The caller reads the text from the "content" extra in onActivityResult.
                val data = Intent()
                data.putExtra("content", findViewById<EditText>(R.id.et_text).text.toString())
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_memories_write_text
    }

    companion object {
        fun show(activity: Activity, type: Int, littleTitle: String, inputText: String, partPosition: Int) {
            val intent = Intent(activity, ExamMemoriesWriteTextActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("littleTitle", littleTitle)
            intent.putExtra("inputText", inputText)
            intent.putExtra("partPosition", partPosition)
            // partPosition doubles as the request code, so the caller can tell which part the
            // returned text belongs to.
            activity.startActivityForResult(intent, partPosition)
        }

        fun show(activity: Activity, id: Int, inputText: String) {
            val intent = Intent(activity, ExamMemoriesWriteTextActivity::class.java)
            intent.putExtra("type", 4)
            intent.putExtra("id", id)
            intent.putExtra("inputText", inputText)
            // Started without a result, because the type 4 save goes through the presenter instead
            // of setResult.
            activity.startActivity(intent)
        }
    }

    /**
     * Presenter callback after subUserArticle succeeds; it confirms with a toast and closes the
     * screen.
     */
    override fun subSuccess() {
        LGWToastUtils.showShort("保存成功！")
        finish()
    }

    override fun onTagResult(examMemoriesTag: ExamSpokeTagModel) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the timer so it stops updating this Activity's views after the Activity is
        // destroyed.
        timeDisposable?.dispose()
    }
}
