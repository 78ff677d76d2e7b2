package com.privetix.usrcenter

import android.os.Bundle
import android.text.TextUtils
import com.privetix.base.ui.activity.BaseActivity
import com.privetix.base.viewmodel.BaseViewModel
import com.privetix.usrcenter.databinding.ActivityWebPackageBinding
import com.privetix.usrcenter.ext.initCenterTitle
import com.privetix.usrcenter.ext.initWebSetting

/**
 * Web page of a my-tab banner (route /user/center/web): the extras "url" and "title" come from the
 * banner click in UserCenterFragment.
 */
class WebPackageActivity : BaseActivity<BaseViewModel, ActivityWebPackageBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_web_package
    }

    override fun initView(savedInstanceState: Bundle?) {
        val title = intent.getStringExtra("title")
        initCenterTitle(mViewBind.inTitle.centerTitleToolbar, if (TextUtils.isEmpty(title)) "" else title!!)
        initWebSetting(mViewBind.webView)
    }

    override fun initData() {
        val url = intent.getStringExtra("url")
        if (!TextUtils.isEmpty(url)) {
            mViewBind.webView.loadUrl(url!!)
        }
    }

    override fun createObserver() {

    }

    /**
     * Back goes back through the pages opened inside the web view before it closes the screen.
     */
    override fun onBackPressed() {
        if (mViewBind.webView.canGoBack()) {
            mViewBind.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        mViewBind.webView.destroy()
        super.onDestroy()
    }
}
