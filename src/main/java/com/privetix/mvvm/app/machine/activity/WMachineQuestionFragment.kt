/*
 * Shows the essay prompt for machine-graded practice. setQuestionEssay hands the text straight to
 * the webQuestion view in the binding, so it must only be called after the fragment's view has
 * been created.
 */
package com.privetix.mvvm.app.machine.activity

import android.os.Bundle
import com.privetix.base.ui.fragment.BaseFragment
import com.privetix.base.viewmodel.BaseViewModel
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.databinding.FragmentWmachineQuestionBinding

/**
 * @description: 作文机批改题目
 */
class WMachineQuestionFragment: BaseFragment<BaseViewModel, FragmentWmachineQuestionBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_wmachine_question
    }

    override fun initView(savedInstanceState: Bundle?) {
    }
    /**
     * 设置题目
     */
    fun setQuestionEssay(essay: String){
        mViewBind.webQuestion.setQuestionText(essay)
    }
}
