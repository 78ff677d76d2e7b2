/*
 * Shows the parent question of a writing task: the parent's description, followed by an image tag
 * when the parent has an image.
 */
package com.privetix.mvvm.app.practice.write

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.privetix.base.ui.fragment.BaseFragment
import com.privetix.base.viewmodel.BaseViewModel
import com.privetix.factory.data.practice.WriteQuestionBean
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.databinding.FragmentWriteQuestionBinding

class WriteQuestionFragment() : BaseFragment<BaseViewModel, FragmentWriteQuestionBinding>() {

    constructor(data: WriteQuestionBean) : this() {
        arguments = Bundle().apply { putSerializable("data", data) }
    }

    override fun getLayoutId(): Int = R.layout.fragment_write_question
    // Kept in the arguments, so a fragment the system makes again keeps it.
    val mData: WriteQuestionBean get() = requireArguments().getSerializable("data") as WriteQuestionBean
    override fun initView(savedInstanceState: Bundle?) {
        // The shared layout's reset button is hidden here.
        mViewBind.btnWriteReset.visibility = View.GONE
        var questionTitle: String = mData.parent.description.toString()
        if (!TextUtils.isEmpty(mData.parent.image)) {
            questionTitle += "<img src=\"${"https://practice.example" + mData.parent.image}\" />"
        }
        mViewBind.questionWeb.setText(questionTitle)
    }
}
