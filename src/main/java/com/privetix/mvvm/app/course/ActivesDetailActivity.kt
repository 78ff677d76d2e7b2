package com.privetix.mvvm.app.course

import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.privetix.base.ui.activity.BaseActivity
import com.privetix.base.view.CommonTipPop
import com.privetix.factory.persistence.Account
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.databinding.ActivityActiviesBinding
import com.privetix.mvvm.app.ext.initTitle
import com.privetix.mvvm.app.home.studyhome.viewmodel.ActiveViewModel

/**
 * Hot activity detail (route /study/active/detail): title, views and the activity's content. The
 * button signs the user up; for a video activity (video 1) it opens its videos in the course
 * detail screen instead.
 */
class ActivesDetailActivity : BaseActivity<ActiveViewModel, ActivityActiviesBinding>() {

    // Filled from the intent extra "id" by the ARouter injector
    @JvmField
    var id = ""

    override fun getLayoutId(): Int = R.layout.activity_activies

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(mViewBind.includeTitle.titleToolbar, "活动详情")
    }

    override fun initData() {
        mViewModel.getActiveDetail(id)
    }

    override fun createObserver() {
        mViewModel.activeData.observe(this) { data ->
            mViewBind.activeTitle.text = data.title
            mViewBind.activeViewCount.text = "${data.viewCount}人浏览"
            mViewBind.activeContent.setText(data.content)
            if (data.video == 1) {
                mViewBind.activeBtn.text = "观看视频"
                mViewBind.activeBtn.setOnClickListener {
                    // CourseDetailActivity loads activity videos for "from" 3.
                    ARouter.getInstance().build("/study/course/detail")
                        .withString("id", data.id)
                        .withInt("from", 3)
                        .navigation()
                }
            } else {
                setSignUpStatus(data.isCheck == 1)
                mViewBind.activeBtn.setOnClickListener {
                    // The sign-up sends the account's phone, so a guest logs in first.
                    if (!Account.isLogin()) {
                        ARouter.getInstance().build("/app/login/index").navigation()
                        return@setOnClickListener
                    }
                    mViewModel.signUp(data.title)
                }
            }
        }
        mViewModel.signUpResult.observe(this) {
            if (it.code == 1) {
                CommonTipPop(this, "报名成功").showPop()
                setSignUpStatus(true)
            } else {
                CommonTipPop(this, it.message ?: "报名失败").showPop()
            }
        }
    }

    private fun setSignUpStatus(isSignUp: Boolean) {
        mViewBind.activeBtn.isEnabled = !isSignUp
        mViewBind.activeBtn.text = if (isSignUp) "已报名" else getString(R.string.bd_activity_activies_active_btn)
    }
}
