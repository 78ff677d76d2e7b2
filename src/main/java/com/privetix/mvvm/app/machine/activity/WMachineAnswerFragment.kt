/*
 * Holds the answer input for machine-graded essay practice. initView sets nothing up. Callers
 * reach the WriteInputView through getAnswerView, which reads it from the binding, so it is only
 * usable once the fragment's view is bound.
 */
package com.privetix.mvvm.app.machine.activity

import android.os.Bundle
import com.privetix.base.ui.fragment.BaseFragment
import com.privetix.base.viewmodel.BaseViewModel
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.databinding.FragmentWmachineAnswerBinding
import com.privetix.mvvm.app.machine.wedgit.WriteInputView

/**
 * @description: 作文机批改作答
 */
class WMachineAnswerFragment: BaseFragment<BaseViewModel, FragmentWmachineAnswerBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_wmachine_answer
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    /**
     * 获取作答view
     */
    fun getAnswerView(): WriteInputView{
        return mViewBind.viewInput
    }
}
