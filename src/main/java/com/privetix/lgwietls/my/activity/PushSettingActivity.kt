/*
 * Lets the user turn push messages on or off with one switch that reflects JPush's current state.
 * initView sets the switch from JPushInterface.isPushStopped and only then attaches the listener.
 * The listener resumes push through PushProxy.setAlias with the user's uid, or stops it through
 * PushProxy.stopPush.
 */
package com.privetix.lgwietls.my.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.privetix.base.ui.activity.BaseActivity
import com.privetix.base.viewmodel.BaseViewModel
import com.privetix.factory.persistence.Account
import com.privetix.lgwietls.R
import com.privetix.lgwietls.databinding.ActivityPushSettingBinding
import com.privetix.lgwietls.jpush.PushProxy
import com.privetix.usrcenter.ext.initCenterTitle
import cn.jpush.android.api.JPushInterface

/*
 * description: 消息推送
 */
class PushSettingActivity : BaseActivity<BaseViewModel, ActivityPushSettingBinding>() {

    companion object {
        fun start(c: Context) {
            val intent = Intent(c, PushSettingActivity::class.java)
            c.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initCenterTitle(mViewBind.include.centerTitleToolbar, "设置")
        // This runs before the listener is attached, so setting the initial state calls neither
        // setAlias nor stopPush.
        mViewBind.swSs.isChecked = !JPushInterface.isPushStopped(this)
        // Turning push on again goes through setAlias, which resumes it.
        mViewBind.swSs.setOnCheckedChangeListener { _, on ->
            if (on) PushProxy.setAlias(Account.getUid().toString()) else PushProxy.stopPush()
        }
    }

    override fun createObserver() {

    }

    override fun getLayoutId(): Int = R.layout.activity_push_setting

    override fun initData() {

    }
}
