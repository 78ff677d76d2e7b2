/*
 * Lets the user edit the text of one subject and hands it back to the launching screen as an
 * activity result. The subject, the type and the part index come from the launch intent in
 * initBefore, and the toolbar, the widgets and the tag handling all read them afterwards. The tag
 * view is shown only for type 3 with part 0 or 1. Its options arrive from the presenter's
 * getSpokenTag call in onTagResult. Tapping the right toolbar button returns the content, the type
 * and any selected tags with RESULT_OK.
 */
package com.privetix.lgwietls.kaoya.exammemories.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.privetix.common.utils.LGWToastUtils
import com.privetix.factory.data.kaoya.ExamSpokeTagModel
import com.privetix.factory.data.kaoya.WriteMemoriesSubjectListBean
import com.privetix.factory.mvp.exammemories.AddExamMemoriesContrat
import com.privetix.factory.mvp.exammemories.AddExamMemoriesPresenter
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity
import kotlinx.android.synthetic.main.activity_exam_memoires_write_text.*

class SubExamMemoriesEditContentActivity : BaseActivity<AddExamMemoriesContrat.Presenter>(), AddExamMemoriesContrat.View {

    // Defaults to 1 when the intent has no "type" extra; only the value 3 turns on the tag view.
    private var type = 1
    private var partPosition = 0
    private lateinit var mSubject: WriteMemoriesSubjectListBean

    override fun initPresenter(): AddExamMemoriesContrat.Presenter {
        return AddExamMemoriesPresenter(this)
    }

    override fun initBefore() {
        super.initBefore()
        type = intent.getIntExtra("type", type)
        partPosition = intent.getIntExtra("partPosition", partPosition)
        // The cast is to a non-null type, so a missing "subject" extra throws here instead of
        // leaving mSubject unset.
        mSubject = intent.getSerializableExtra("subject") as WriteMemoriesSubjectListBean
    }

    override fun initToolbar() {
        super.initToolbar()
        val activityTtitle = mSubject.title
        setActivityTitle(activityTtitle)
        tv_right.text = "保存"
    }

    override fun initWidget() {
        super.initWidget()
        et_text.setText(mSubject.content)
        // addEdit hides exam_tag, so addSpokenTag must run after it for the tag view to end up
        // visible.
        addEdit()
        when (type) {
            3 -> {
                when (partPosition) {
                    1, 0 -> {
                        addSpokenTag()
                    }
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        mPresenter.getSpokenTag()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_exam_memoires_write_text
    }

    private fun addEdit() {
        exam_tag.visibility = View.GONE
        et_text.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The button looks selected only while there is text; clearing every character
                // deselects it again.
                tv_right.isSelected = !TextUtils.isEmpty(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    private fun addSpokenTag() {
        exam_tag.visibility = View.VISIBLE
    }

    override fun rightClick() {
        super.rightClick()
        val s = et_text.text
        // Empty text stops here with a toast, so the caller never gets an empty "content" result.
        if (s.isEmpty()) {
            LGWToastUtils.showShort("请输入内容")
            return
        }
        val data = Intent()
        data.putExtra("content", et_text.text.toString())
        data.putExtra("type", type)
        // The "tags" extra is only added when the tag view is visible and has a non-empty
        // selection, so the caller must allow for it being absent.
        if (exam_tag.visibility == View.VISIBLE && !TextUtils.isEmpty(exam_tag.getSeletedTags())) {
            data.putExtra("tags", exam_tag.getSeletedTags())
        }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // Closes without calling setResult.
    override fun subSuccess() {
        LGWToastUtils.showShort("保存成功！")
        finish()
    }

    override fun onTagResult(data: ExamSpokeTagModel) {
        val tagSource = ArrayList<String>()
        // Part 0 takes its options from part1; any other part, including 1, takes them from part2.
        if (partPosition == 0) {
            data.part1.forEach {
                tagSource.add(it)
            }
        } else {
            data.part2.forEach {
                tagSource.add(it)
            }
        }
        val selectTags = ArrayList<String>()
        if (mSubject.tags != null) {
            // Only the whole string is trimmed before splitting, and empty pieces are dropped:
            // "a,,b" gives [a, b].
            mSubject.tags.trim().split(",").forEach {
                if (!TextUtils.isEmpty(it)) {
                    selectTags.add(it)
                }
            }
        }
        // The second argument is true only for part 0.
        exam_tag.setTagSource(tagSource, partPosition == 0, selectTags)
    }

    companion object {
        fun show(activity: Activity, type: Int, partPosition: Int, subject: WriteMemoriesSubjectListBean) {
            val intent = Intent(activity, SubExamMemoriesEditContentActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("partPosition", partPosition)
            intent.putExtra("subject", subject)
            // partPosition doubles as the request code, so the caller's onActivityResult can tell
            // which part was edited.
            activity.startActivityForResult(intent, partPosition)
        }
    }
}
