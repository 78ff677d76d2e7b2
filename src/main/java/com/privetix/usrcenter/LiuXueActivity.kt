/*
 * Activity at route /user/center/liuxue with no view model work. initData wires the back button to
 * finish the activity and the download button to AppUtil.goAppPlay with a fixed package name.
 */
package com.privetix.usrcenter

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.privetix.base.ui.activity.BaseActivity
import com.privetix.base.viewmodel.BaseViewModel
import com.privetix.common.utils.AppUtil
import com.privetix.usrcenter.databinding.ActivityLiuxueBinding

@Route(path = "/user/center/liuxue")
class LiuXueActivity  constructor() : BaseActivity<BaseViewModel, ActivityLiuxueBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_liuxue
    }

    /**
     * Left empty because the listeners are attached in initData.
     */
    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        this@LiuXueActivity.mViewBind.ivLiuXueBack.setOnClickListener(View.OnClickListener {
            this@LiuXueActivity.finish()
        })
        this@LiuXueActivity.mViewBind.tvDownloadApp.setOnClickListener(View.OnClickListener {
            AppUtil.goAppPlay(this@LiuXueActivity, "school.lg.overseas.school")
        })
    }

    /**
     * Nothing is observed on this screen.
     */
    override fun createObserver() {

    }
}
