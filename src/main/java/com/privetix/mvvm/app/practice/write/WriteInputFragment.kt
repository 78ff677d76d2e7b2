/*
 * Shows an essay answer editor with one commit button that works in two modes, both kept in the
 * fragment arguments. In answer mode, a tap saves the typed text through the view model; its save
 * result starts a check of the result id, and the check result tells the hosting
 * WritePracticeActivity to refresh. In check mode, the editor is disabled and the button asks the
 * activity to start the practice again. initView must run before saveAnswer, because it sets the
 * start time that saveAnswer measures from.
 */
package com.privetix.mvvm.app.practice.write

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import com.privetix.base.ui.fragment.BaseFragment
import com.privetix.factory.data.practice.AnswerParams
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.databinding.FragmentWriteInputBinding
import com.privetix.mvvm.app.practice.viewmodel.WriteViewModel

class WriteInputFragment() : BaseFragment<WriteViewModel, FragmentWriteInputBinding>() {

    /** 做题用的答案对象  */
    // Both are kept in the arguments, so a fragment the system makes again keeps them.
    var mAnswerParams: AnswerParams
        get() = requireArguments().getSerializable("answerParams") as AnswerParams
        set(value) = requireArguments().putSerializable("answerParams", value)
    var isCheck: Boolean
        get() = requireArguments().getBoolean("isCheck")
        set(value) = requireArguments().putBoolean("isCheck", value)
    /**
     * Whole seconds since the epoch, set in initView; for example, a start at 1000 and a commit at
     * 1090 record a time of 90.
     */
    var startTime = 0

    /**
     * The Bundle is created first because both property setters write through requireArguments,
     * which throws while arguments are null.
     */
    constructor(answerParams: AnswerParams, isCheck: Boolean) : this() {
        arguments = Bundle()
        mAnswerParams = answerParams
        this.isCheck = isCheck
    }

    override fun getLayoutId(): Int =R.layout.fragment_write_input


    override fun initView(savedInstanceState: Bundle?) {
        startTime= (System.currentTimeMillis() / 1000).toInt();
        mViewBind.etWriteAnswer.setText(mAnswerParams.answer)
        mViewBind.etWriteAnswer.setEnabled(!isCheck)
        mViewBind.btnWriteCommit.setText(if (isCheck) "重新练习" else "核对答案")
        // With no stored answer the button starts hidden, and the text watcher below shows it once
        // text is typed.
        if (mAnswerParams.answer.isNullOrEmpty()) mViewBind.btnWriteCommit.visibility = View.GONE
        mViewBind.btnWriteCommit.setOnClickListener {
            // The host activity must be a WritePracticeActivity, or these casts throw
            // ClassCastException.
            if (isCheck) {
                (activity as WritePracticeActivity).practiceAgain()
            } else {
                saveAnswer()
            }
        }
        mViewBind.etWriteAnswer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // The button tracks the text: it is visible for any non-empty text and gone again
                // once the field is cleared.
                mViewBind.btnWriteCommit.visibility = if (p0?.length!! > 0) View.VISIBLE else View.GONE
            }

        })
    }

    override fun createObserver() {
        super.createObserver()
        // Saving and checking are chained in this order: save result, then checkAnswer, then the
        // activity refresh.
        mViewModel.writeSaveResult.observe(this, Observer {
            // 保存成功后核对答案
            mViewModel.checkAnswer(mAnswerParams.resultid)
        })
        mViewModel.writeCheckResult.observe(this, Observer {
            // 核对答案成功，通知Activity
            (activity as WritePracticeActivity).refreshPage()
        })
}

    /**
     * 保存作文答案
     */
    private fun saveAnswer() {
        mAnswerParams.answer = mViewBind.etWriteAnswer.getText().toString()
        // Empty text ends here, so nothing is sent and no check or refresh follows.
        if (mAnswerParams.answer.isNullOrEmpty()) {
            return
        }
        val now = (System.currentTimeMillis() / 1000)
        // Seconds spent between building the view and this commit.
        val elapsed = now - startTime
        mAnswerParams.time = elapsed.toInt()
        mViewModel.saveWriteAnswer(mAnswerParams)
    }
}
