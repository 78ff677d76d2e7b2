/*
 * Shows a model essay whose text arrives as the route's content extra. initView sets the toolbar
 * title and passes the text to webContent; the observer and data hooks are empty.
 */
package com.privetix.mvvm.app.machine.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.privetix.base.ui.activity.BaseActivity
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.databinding.ActivityWriteMachineModelEssayBinding
import com.privetix.mvvm.app.ext.initTitle
import com.privetix.mvvm.app.machine.viewmodel.WriteMachineViewModel

/**
 * @description: 范文练习
 */
@Suppress("PrivatePropertyName")
@Route(path = "/study/practice/writeMachine/model")
class WriteMachineModelEssayActivity: BaseActivity<WriteMachineViewModel, ActivityWriteMachineModelEssayBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_write_machine_model_essay
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(mViewBind.includeTitle.titleToolbar, "高分范文")
        mViewBind.webContent.setImageText(content)
    }

    override fun createObserver() {
    }

    override fun initData() {
    }

    @JvmField
    @Autowired(name = "content")
    var content = ""
}
