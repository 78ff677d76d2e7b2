/*
 * Shows a model essay passed in as a string, together with a second argument, and its reset button
 * asks the hosting WritePracticeActivity to start the practice again.
 */
package com.privetix.mvvm.app.practice.write

import android.os.Bundle
import com.privetix.base.ui.fragment.BaseFragment
import com.privetix.base.viewmodel.BaseViewModel
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.databinding.FragmentWriteQuestionBinding

class WriteModelEssayFragment() : BaseFragment<BaseViewModel, FragmentWriteQuestionBinding>() {

    /**
     * Stores the essay under "essay"; a fragment created without it gets an empty string from the
     * getter's default.
     */
    constructor(mEssay: String) : this() {
        arguments = Bundle().apply { putString("essay", mEssay) }
    }

    override fun getLayoutId(): Int = R.layout.fragment_write_question
    // Kept in the arguments, so a fragment the system makes again keeps it.
    val mData: String get() = requireArguments().getString("essay", "")
    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.questionWeb.setText(mData, "https://practice.example")
        mViewBind.btnWriteReset.setOnClickListener {
            (activity as WritePracticeActivity).practiceAgain()
        }
    }
}
