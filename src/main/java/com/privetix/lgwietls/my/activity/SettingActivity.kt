/*
 * A settings screen that shows the app's total cache size and opens other screens from its rows.
 * initWidget sets the title and cache label and attaches the row click handlers, and initData
 * subscribes to the "LOGIN_OUT" bus event. The screen closes itself in two ways: when that event
 * arrives, or when onResume finds the account logged out, in which case it starts the login screen
 * first.
 */
package com.privetix.lgwietls.my.activity

import android.content.Context
import android.content.Intent
import com.blankj.rxbus.RxBus
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.LGWToastUtils
import com.privetix.factory.net.retrofit.NetWorkUrl
import com.privetix.factory.persistence.Account
import com.privetix.lgwietls.R
import com.privetix.lgwietls.activity.common.DealActivity
import com.privetix.lgwietls.activity.login.FillInvitationActivity
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwietls.login.LoginIndexActivity
import com.privetix.lgwietls.utlis.CacheUtils
import com.privetix.lgwietls.utlis.DataCleanManager
import kotlinx.android.synthetic.main.activity_setting_layout.*

class SettingActivity : BaseActivity<BaseContract.Presenter>() {

    // If CacheUtils throws while reading the size, the exception is swallowed and the cache label
    // keeps whatever text the layout gave it.
    override fun initWidget() {
        super.initWidget()
        tv_title.text = "设置"
        try {
            cacheSize.text = CacheUtils.getTotalCacheSize(this)
        } catch (e: Exception) {

        }
        protocolTv.setOnClickListener {
            ProtocolSetActivity.start(this)
        }
        personInfo.setOnClickListener {
            // Person info opens only for a logged-in account; otherwise judgeAccountLoginState has
            // already sent the user to the login screen.
            if (judgeAccountLoginState()) {
                show(this, PersonInfoActivity::class.java)
            }
        }
        managerTv.setOnClickListener {
            show(this, AccountCancellationActivity::class.java)
        }
        aboutThinkU.setOnClickListener {
            show(this, AboutIeltesActivity::class.java)
        }
        cleanTv.setOnClickListener {
            // The cache size is read again after cleaning, so the label shows what
            // DataCleanManager left behind; the toast appears before the label updates.
            DataCleanManager.cleanApplicationData(this)
            LGWToastUtils.showShort("清理完成")
            try {
                cacheSize.text = CacheUtils.getTotalCacheSize(this)
            } catch (e: Exception) {

            }
        }
        fillInvitationCode.setOnClickListener {
            FillInvitationActivity.start(this)
        }
        yinsi.setOnClickListener {
            DealActivity.show(this, "隐私政策", NetWorkUrl.DOCUMENT_PRIVATE_PROTOCOL)
        }

        xieyi.setOnClickListener {
            DealActivity.show(this, "用户协议", NetWorkUrl.DOCUMENT_USER_PROTOCOL)
        }
        push_setting.setOnClickListener {
            PushSettingActivity.start(this)
        }
    }

    override fun initData() {
        super.initData()

        // The Boolean payload is never read, so any "LOGIN_OUT" event, whether true, false or
        // null, finishes this screen.
        RxBus.getDefault().subscribe(this, "LOGIN_OUT", object : RxBus.Callback<Boolean>() {
            override fun onEvent(t: Boolean?) {
                finish()
            }
        })
    }

    // Starts the login screen as a side effect when returning false, so callers only need to check
    // the result.
    private fun judgeAccountLoginState(): Boolean {
        if (Account.isLogin()) {
            return true
        } else {
            LoginIndexActivity.start(this)
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to the screen while logged out sends the user
        // to login and closes the screen instead of leaving it open.
        if (!Account.isLogin()) {
            LoginIndexActivity.start(this)
            finish()
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_setting_layout
    }

    companion object {
        fun start(c: Context) {
            val intent = Intent(c, SettingActivity::class.java)
            c.startActivity(intent)
        }
    }
}
