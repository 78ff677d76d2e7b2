/*
 * Shows a consultation screen with a titled toolbar, a button that opens a mini-program
 * consultation through AppHelper, and a dismissible tip. Observers and data loading are left
 * empty.
 */
package com.privetix.mvvm.app.home.studyhome

import android.os.Bundle
import android.view.View
import com.privetix.base.ui.activity.BaseActivity
import com.privetix.base.viewmodel.BaseViewModel
import com.privetix.common.helper.AppHelper
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.databinding.ActivityConsultBinding
import com.privetix.mvvm.app.ext.initTitle

class CommonConsultActivity : BaseActivity<BaseViewModel, ActivityConsultBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_consult
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(mViewBind.includeTitle.titleToolbar, "1V1课程咨询")

        mViewBind.btnConsult.setOnClickListener {
            AppHelper.goToMiniProgramConsult(this)
        }
        // Closing hides both the tip image and the close button itself, and nothing on this screen
        // shows them again.
        mViewBind.btnClose.setOnClickListener {
            mViewBind.imageConsultTip.visibility = View.GONE
            mViewBind.btnClose.visibility = View.GONE
        }
    }

    override fun createObserver() {
    }

    override fun initData() {
    }
}
