package com.privetix.mvvm.app.practice.write

import android.os.Bundle
import com.privetix.base.ui.fragment.BaseFragment
import com.privetix.base.viewmodel.BaseViewModel
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.databinding.FragmentWriteQuestionBinding

/**
 * Shows the model essay in the same layout as the question page. Here the reset button stays
 * visible and sends the user back to practice.
 */
class WriteModelEssayFragment(mEssay: String) : BaseFragment<BaseViewModel, FragmentWriteQuestionBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_write_question
    val mData: String = mEssay
    override fun initView(savedInstanceState: Bundle?) {
        // The site root is passed along with the essay text.
        mViewBind.questionWeb.setText(mData, "https://practice.example")
        mViewBind.btnWriteReset.setOnClickListener {
            (activity as WritePracticeActivity).practiceAgain()
        }
    }
}
