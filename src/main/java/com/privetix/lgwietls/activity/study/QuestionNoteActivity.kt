/*
 * Edits and saves the note for one question: the ARouter injector fills qid, catId, mark and
 * practiceType from the extras that show() writes, the existing note goes into the edit box, and
 * the save button either returns at once when nothing changed or first uploads the text through
 * HttpUtil.subQuestionNote. Both paths end in finishResult, which hands the note text back to the
 * caller that used startActivityForResult.
 */
package com.privetix.lgwietls.activity.study

import android.app.Activity
import android.content.Intent
import android.text.TextUtils

import com.blankj.utilcode.util.LogUtils
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.LGWToastUtils
import com.privetix.factory.base.BaseResult
import com.privetix.factory.constant.PracticeConstant
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity
import kotlinx.android.synthetic.main.activity_practice_note.*

class QuestionNoteActivity : BaseActivity<BaseContract.Presenter>() {

    // These fields are public @JvmField so the injector can assign them straight from the intent;
    // show() stores the id under "id" and the note under "content", not under the field names.
    @JvmField
    var qid: String? = ""

    @JvmField
    var catId: String? = ""

    @JvmField
    var mark: String? = ""

    @JvmField
    var practiceType: Int = PracticeConstant.PRACTICE_TYPE_LISTEN


    override fun initToolbar() {
        super.initToolbar()
        tv_title.text = "笔记上传"
        tv_right.text = "保存"
        tv_right.setTextColor(resources.getColor(R.color.font_purple))
    }

    override fun getContentLayoutId(): Int = R.layout.activity_practice_note

    override fun initWidget() {
        super.initWidget()
        LogUtils.e(qid,catId,mark,practiceType)
        if (!TextUtils.isEmpty(mark)) {
            etSubQuestionNote.setText(mark)
        }
    }

    override fun rightClick() {
        super.rightClick()
        if (TextUtils.isEmpty(etSubQuestionNote.text.toString())) {
            LGWToastUtils.showShort("笔记不能为空哦")
            return
        }
        if (TextUtils.equals(mark, etSubQuestionNote.text.toString())) {
            // 没有改变，改变后再调接口
            finishResult()
            return
        }

        HttpUtil.subQuestionNote(qid, catId, practiceType, etSubQuestionNote.text.toString())
                .subscribe(object : BaseObserver<BaseResult<Any?>>() {
                    override fun onSuccess(t: BaseResult<Any?>?) {
                        // A result not marked successful leaves the screen open and returns
                        // nothing to the caller.
                        if (t?.isSuccess == true) {
                            finishResult()
                        }
                    }
                })
    }

    private fun finishResult() {
        val intent = Intent()
        // The caller reads the saved note from the "mark" extra, with RESULT_OK as the result
        // code.
        intent.putExtra("mark", etSubQuestionNote.text.toString())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        @JvmStatic
        fun show(context: Activity, qid: String, catId: String, mark: String, practiceType: Int, reqCode: Int) {
            val intent = Intent(context, QuestionNoteActivity::class.java)
            intent.putExtra("id", qid)
            intent.putExtra("catId", catId)
            intent.putExtra("content", mark)
            intent.putExtra("type", practiceType)
            context.startActivityForResult(intent, reqCode)
        }

    }

}
